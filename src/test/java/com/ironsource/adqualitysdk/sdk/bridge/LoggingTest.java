/*
 * Checks that the logger drops lines below the level set on the SdkController singleton, and that
 * a reported error is written into the preferences of the loaded ConfigStore2 as one JSON entry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;

/** AdQualityLogger's level gate and DebugLogger's error reports. */
@RunWith(RobolectricTestRunner.class)
public class LoggingTest {
	@Test
	public void linesBelowTheLevelAreNotPrinted() {
		// With the level at ERROR, the verbose, debug and info calls that follow must all print
		// nothing under "tag".
		SdkController.setLogLevel(SdkController.getInstance(), ISAdQualityLogLevel.ERROR);
		ShadowLog.clear();
		AdQualityLogger.verbose("tag", "verbose line");
		AdQualityLogger.debug("tag", "debug line");
		AdQualityLogger.info("tag", "info line");
		// Raising the level to INFO still leaves debug below the threshold, so this debug call
		// also stays silent and the tag's log stays empty.
		SdkController.setLogLevel(SdkController.getInstance(), ISAdQualityLogLevel.INFO);
		AdQualityLogger.debug("tag", "debug line");
		assertEquals(List.of(), ShadowLog.getLogsForTag("tag"));
	}

	@Test
	public void aReportedErrorIsKeptByTheStoreInitTaskLoads() throws Exception {
		// Clearing the singleton gives a fresh store bound to this test's application context.
		ActivityTrackingTest.resetSingletons(ConfigStore2.class);
		Context app = RuntimeEnvironment.getApplication();
		ConfigStore2.getInstance(app).load();
		DebugLogger.reportError("Tag", "reason", "message", new IllegalStateException("boom"));
		Map<String, ?> kept = app.getSharedPreferences(ConfigStore2.class.getName(), Context.MODE_PRIVATE).getAll();
		// Exactly one entry is expected: a JSON string whose tag, reason and message fields echo
		// the arguments and whose detail holds the exception text.
		assertEquals(1, kept.size());
		JSONObject report = new JSONObject((String) kept.values().iterator().next());
		assertEquals("Tag/reason/message", report.getString("tag") + "/" + report.getString("reason") + "/" + report.getString("message"));
		assertTrue(report.getString("detail").contains("boom"));
	}
}
