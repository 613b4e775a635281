/*
 * Drives a VideoTrackingDelegate with progress values and repeated one-shot events, and records
 * each VideoTracker call that reaches a reflective proxy. This checks that start and quartiles are
 * sent once, each second is sent once and one-shot events are sent once, except clicks.
 */
package com.draratix.android.sdk.tracking;

import static com.draratix.android.Await.await;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class VideoTrackingDelegateTest {
	@Test
	public void sendsStartQuartilesEachSecondOnceAndOneShotEventsOnce() throws Exception {
		List<String> sent = new ArrayList<>();
		VideoTracker tracker = (VideoTracker) Proxy.newProxyInstance(VideoTracker.class.getClassLoader(),
				new Class<?>[] {VideoTracker.class}, (proxy, method, args) -> {
					// Methods with no parameters get args as null, so only calls with an argument
					// record it, for example "onSecondElapsed 1".
					sent.add(method.getName() + (args == null ? "" : " " + args[0]));
					return null;
				});
		VideoTrackingDelegate delegate = new VideoTrackingDelegate();
		await(c -> delegate.addTracker(tracker, c));

		// With 0 as the first value nothing is sent. The start comes with the next call.
		await(c -> delegate.onProgress(0, 500, c));
		// 1000 of 4000 is a quarter, so this sends onStart, second 1 and the first quartile.
		await(c -> delegate.onProgress(4000, 1000, c));
		await(c -> delegate.onProgress(4000, 1999, c));
		// At 3500 of 4000 the midpoint and the third quartile are both passed, but only second 3
		// is sent, not second 2.
		await(c -> delegate.onProgress(4000, 3500, c));
		// Going back to 1500 sends nothing, because second 1 and the passed quartiles were already
		// sent.
		await(c -> delegate.onProgress(4000, 1500, c));
		// The second pass sends only onClick again. onNonViewable after onViewable sends nothing
		// in either pass.
		for (int i = 0; i < 2; i++) {
			await(c -> delegate.onImpression(c));
			await(c -> delegate.onViewable(c));
			await(c -> delegate.onNonViewable(c));
			await(c -> delegate.onView(c));
			await(c -> delegate.onComplete(c));
			await(c -> delegate.onSkip(c));
			await(c -> delegate.onClose(c));
			await(c -> delegate.onClick(c));
		}
		assertEquals(List.of("onStart", "onSecondElapsed 1", "onFirstQuartile", "onMidpoint", "onThirdQuartile", "onSecondElapsed 3",
				"onImpression", "onViewable", "onView", "onComplete", "onSkip", "onClose", "onClick", "onClick"), sent);
	}
}
