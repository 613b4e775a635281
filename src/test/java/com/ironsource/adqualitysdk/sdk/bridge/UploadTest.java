/*
 * Covers how upload answers flow through ResponseHandler and ResponseEventHandler into the session
 * manager's ready listeners and the caller's callback. It also covers how AdSessionManager
 * schedules connectivity checks on the dispatcher. manager() builds a session manager whose event
 * listener ignores events, and the second test steps the paused dispatcher one task at a time
 * while moving the clock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Event uploads' answers and the session's connectivity checks. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
	final List<String> seen = new ArrayList<>();

	AdSessionManager manager() {
		return new AdSessionManager(RuntimeEnvironment.getApplication(), new DeviceIdState(), new ConfigHolder("app"), false, "device",
				new EventListener() {
					@Override
					public void onEventGenerated(org.json.JSONObject event) {
					}
				});
	}

	ResponseCallback callback() {
		return new ResponseCallback() {
			@Override
			public void onResponse(NetworkResponse response) {
				seen.add("response");
			}

			@Override
			public void onError(NetworkResponse response, String message) {
				seen.add("error:" + message);
			}
		};
	}

	@Test
	public void aRefusedUploadWakesTheReadyListenersAndAFailedOneReachesTheCallback() {
		AdSessionManager manager = manager();
		manager.addReadyListener(() -> seen.add("ready"));
		ResponseHandler handler = new ResponseHandler(new ResponseEventHandler(manager, new JSONArray(), List.of(), callback()));
		// A 403 first wakes the ready listeners and then reports an error carrying the status text
		// "Forbidden".
		handler.onResponse(new NetworkResponse("", 403, "Forbidden", 0));
		TaskTest.idle();
		assertEquals(List.of("ready", "error:Forbidden"), seen);
		// A transport error adds no "ready" and passes its message straight to the callback.
		handler.onError(null, "offline");
		TaskTest.idle();
		assertEquals(List.of("ready", "error:Forbidden", "error:offline"), seen);
	}

	/** How long until the looper's next task is due. */
	static long nextDelay(ShadowLooper looper) {
		// Zero means the next task is due now; a value equal to the retry delay means it was
		// scheduled that far ahead.
		return looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
	}

	@Test
	public void aChangedNetworkIsCheckedAgainAtOnceAnUnchangedOneAfterTheRetryDelay() {
		AdSessionManager manager = manager();
		long retry = AdSessionManager.getRetryDelay(manager);
		ShadowLooper looper = shadowOf(Dispatcher.getHandler().getLooper());
		NetworkTest.setConnected(true);
		// Draining first clears earlier tasks, so the paused looper starts from what the checks
		// post.
		looper.idle();
		looper.pause();
		try {
			manager.startConnectivityChecks();
			// The first check sees a network state it had not seen before and schedules the next
			// check for now.
			looper.runOneTask();
			assertEquals(0, nextDelay(looper));
			// Two drains let the store's round trip finish, and with the network unchanged the
			// next check is due after the retry delay.
			StoreTest.idle();
			StoreTest.idle();
			assertEquals(retry, nextDelay(looper));
			NetworkTest.setConnected(false);
			// Going offline and advancing the clock by the retry delay makes the due check find a
			// change, so the next one is again due at once.
			ShadowSystemClock.advanceBy(Duration.ofMillis(retry));
			looper.runOneTask();
			assertEquals(0, nextDelay(looper));
		} finally {
			// shutdown and unPause sit in finally, so they run even if an assertion fails.
			manager.shutdown();
			looper.unPause();
		}
	}
}
