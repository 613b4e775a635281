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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Uses the SDK as an app would: starts it with an app key and a config, then reports a revenue
 * and a segment, printing what each call gives. Run with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {
	@Test
	public void run() {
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
		IronSourceAdQuality.getInstance().initialize(RuntimeEnvironment.getApplication(), "example-app-key", config);
		System.out.println("initialize returned; the start runs on the SDK's dispatcher");
		print();

		IronSourceAdQuality.getInstance().sendCustomMediationRevenue(
				new ISAdQualityCustomMediationRevenue(ISAdQualityMediationNetwork.LEVEL_PLAY, ISAdQualityAdType.REWARDED_VIDEO, 0.25, "main"));
		System.out.println("sendCustomMediationRevenue returned");
		print();

		IronSourceAdQuality.getInstance().setSegment(new ISAdQualitySegment("whales", 30, 12, true));
		System.out.println("setSegment returned");
		print();

		// The ad-network adapters read their SDK's version from the SDK (here its stand-in).
		AdBridgeBase[] adapters = {new AdClassBridge("superawesome"), new FiveCorpNetworkAdapter("five"), new FyberAdapter("fyber"),
				new GdtAdBridge("gdt"), new InMobiReflectionBridge("inmobi"), new MaioAdapter("maio"), new MediationBridge("mediation")};
		for (AdBridgeBase adapter : adapters) {
			System.out.println(adapter.getClass().getSimpleName() + " version " + adapter.getVersion());
		}
		System.out.println("PresageBridge version text " + new PresageBridge("presage").getVersionInfo());
	}

	/** Runs what the calls left on the SDK's threads, then prints what the SDK logged. */
	static void print() {
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			shadowOf(looper).idle();
		}
		boolean logged = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.throwable != null) {
				System.out.println("  logged " + item.tag + ": " + item.msg + ": " + item.throwable + " at " + item.throwable.getStackTrace()[0]);
				logged = true;
			}
		}
		if (!logged) {
			System.out.println("  nothing logged");
		}
		ShadowLog.clear();
	}
}
