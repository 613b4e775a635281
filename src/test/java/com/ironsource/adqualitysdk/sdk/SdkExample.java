package com.ironsource.adqualitysdk.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.bridge.AdBridgeBase;
import com.ironsource.adqualitysdk.sdk.bridge.AdClassBridge;
import com.ironsource.adqualitysdk.sdk.bridge.FiveCorpNetworkAdapter;
import com.ironsource.adqualitysdk.sdk.bridge.FyberAdapter;
import com.ironsource.adqualitysdk.sdk.bridge.GdtAdBridge;
import com.ironsource.adqualitysdk.sdk.bridge.InMobiReflectionBridge;
import com.ironsource.adqualitysdk.sdk.bridge.MaioAdapter;
import com.ironsource.adqualitysdk.sdk.bridge.MediationBridge;
import com.ironsource.adqualitysdk.sdk.bridge.PresageBridge;
import com.ironsource.adqualitysdk.sdk.bridge.SdkController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/**
 * Uses the SDK as an app would: starts it with an app key and a config, then reports a revenue
 * and a segment, printing what each call gives. Run with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {
	@Test
	public void run() throws Exception {
		ISAdQualityConfig config = new ISAdQualityConfig.Builder().setUserId("user-1").setLogLevel(ISAdQualityLogLevel.INFO)
				.setAdQualityInitListener(new ISAdQualityInitListener() {
					@Override
					public void adQualitySdkInitSuccess() {
						System.out.println("init listener: success");
					}

					@Override
					public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
						System.out.println("init listener: failed, " + error + " " + message);
					}
				}).build();
		// initialize returns before the start has run, so the print() after it is what lets the
		// start's outcome appear at all.
		IronSourceAdQuality.getInstance().initialize(RuntimeEnvironment.getApplication(), "example-app-key", config);
		System.out.println("initialize returned; the start runs on the SDK's dispatcher");
		print();

		IronSourceAdQuality.getInstance().sendCustomMediationRevenue(
				new ISAdQualityCustomMediationRevenue(ISAdQualityMediationNetwork.LEVEL_PLAY, ISAdQualityAdType.REWARDED_VIDEO, 0.25, "main"));
		System.out.println("sendCustomMediationRevenue returned");
		print();
		// reportedBy looks the reporter up by field name, so renaming revenueReporter or
		// segmentReporter in SdkController makes this throw NoSuchFieldException.
		reportedBy("revenueReporter");

		IronSourceAdQuality.getInstance().setSegment(new ISAdQualitySegment("whales", 30, 12, true));
		System.out.println("setSegment returned");
		print();
		reportedBy("segmentReporter");

		// The ad-network adapters read their SDK's version from the SDK (here its stand-in).
		AdBridgeBase[] adapters = {new AdClassBridge("superawesome"), new FiveCorpNetworkAdapter("five"), new FyberAdapter("fyber"),
				new GdtAdBridge("gdt"), new InMobiReflectionBridge("inmobi"), new MaioAdapter("maio"), new MediationBridge("mediation")};
		// One line per adapter, naming its class, so a bad version can be traced to its adapter.
		for (AdBridgeBase adapter : adapters) {
			System.out.println(adapter.getClass().getSimpleName() + " version " + adapter.getVersion());
		}
		System.out.println("PresageBridge version text " + new PresageBridge("presage").getVersionInfo());
	}

	/** Says whether the start set the reporter the last call hands its data to. */
	static void reportedBy(String reporter) throws Exception {
		// getDeclaredField finds only fields declared on SdkController itself, not inherited ones.
		Field field = SdkController.class.getDeclaredField(reporter);
		field.setAccessible(true);
		System.out.println(field.get(SdkController.getInstance()) != null ? "  handed to the " + reporter
				: "  no " + reporter + ": the start stopped in InitTask before it set one, so the call went nowhere");
	}

	/** Runs what the calls left on the SDK's threads, then prints what the SDK logged. */
	static void print() {
		// Every looper is idled, not just the main one, so tasks posted to the SDK's own handler
		// threads have run and logged before the logs are read.
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			shadowOf(looper).idle();
		}
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Only entries with a throwable are shown, and only the top frame of each; plain log
			// lines are skipped.
			if (item.throwable != null) {
				System.out.println("  logged " + item.tag + ": " + item.msg + ": " + item.throwable + " at " + item.throwable.getStackTrace()[0]);
			}
		}
		// Clearing here means the next print() shows only what the next call logged.
		ShadowLog.clear();
	}
}
