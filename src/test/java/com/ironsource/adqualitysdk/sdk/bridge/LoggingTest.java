package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** AdQualityLogger's level gate and DebugLogger's error reports. */
@RunWith(RobolectricTestRunner.class)
public class LoggingTest {
	@Test
	public void linesBelowTheLevelAreNotPrinted() {
		SdkController2.setLogLevel(SdkController2.getInstance(), ISAdQualityLogLevel.ERROR);
		ShadowLog.clear();
		AdQualityLogger.verbose("tag", "verbose line");
		AdQualityLogger.debug("tag", "debug line");
		AdQualityLogger.info("tag", "info line");
		SdkController2.setLogLevel(SdkController2.getInstance(), ISAdQualityLogLevel.INFO);
		AdQualityLogger.debug("tag", "debug line");
		assertEquals(List.of(), ShadowLog.getLogsForTag("tag"));
	}

	@Test
	public void aReportedErrorReachesTheRegisteredStore() {
		final List<String> seen = new ArrayList<>();
		ConfigStore store = new ConfigStore() {
			@Override
			public void sendEvent(String tag, String reason, String message, String stackTrace, JSONObject data, boolean debug) {
				seen.add(tag + "/" + reason + "/" + message + "/" + stackTrace.contains("boom"));
			}

			@Override
			public void sendMessage(String tag, String reason, String message, String exceptionMessage) {
				seen.add(tag);
			}
		};
		DebugLogger.setListener(store);
		DebugLogger.reportError("Tag", "reason", "message", new IllegalStateException("boom"));
		assertEquals(List.of("Tag/reason/message/true"), seen);
	}
}
