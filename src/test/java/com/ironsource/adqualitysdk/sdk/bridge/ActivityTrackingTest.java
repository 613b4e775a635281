package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Activities are created and resumed without a start: ActivityTracker.onActivityStarted dies on a
 * blank hidden string (the foreground check), and so does onActivityStopped for a started activity.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityTrackingTest {
	final List<String> seen = new ArrayList<>();

	/** Each test gets fresh singletons, tied to its own application. */
	static void resetSingletons(Class<?>... classes) throws Exception {
		for (Class<?> c : classes) {
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
	}

	static ActivityController<Activity> resumed() {
		return Robolectric.buildActivity(Activity.class).create().resume();
	}

	static void idleMain(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Before
	public void setUp() throws Exception {
		resetSingletons(ActivityTracker.class, FrameTicker.class);
		ActivityTracker.getInstance().init((Application) RuntimeEnvironment.getApplication(), null);
	}

	@Test
	public void trackerRelaysTheLifecycleToItsListenersAndKeepsTheCurrentActivity() {
		ActivityTracker tracker = ActivityTracker.getInstance();
		ActivityCallbacks listener = new ActivityCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				seen.add("created");
			}

			@Override
			public void onActivityResumed(Activity activity) {
				seen.add("resumed");
			}

			@Override
			public void onActivityPaused(Activity activity) {
				seen.add("paused");
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				seen.add("destroyed");
			}
		};
		tracker.addListener(listener);
		ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create();
		assertSame(first.get(), tracker.getCurrentActivity());
		first.resume().pause();
		ActivityController<Activity> second = resumed();
		assertSame(second.get(), tracker.getCurrentActivity());
		first.destroy();
		tracker.removeListener(listener);
		second.pause().destroy();
		assertEquals(List.of("created", "resumed", "paused", "created", "resumed", "destroyed"), seen);
	}

	@Test
	public void monitorReportsOnlyAPauseThatLastsHalfASecondAndTheResumeAfterIt() {
		ActivityLifecycleMonitor monitor = new ActivityLifecycleMonitor(new LifecycleListener() {
			@Override
			public void onResumed(Activity activity) {
				seen.add("resumed");
			}

			@Override
			public void onPaused(Activity activity) {
				seen.add("paused");
			}
		});
		ActivityController<Activity> activity = resumed();
		activity.pause();
		idleMain(400);
		activity.resume();
		idleMain(600);
		assertEquals(List.of(), seen);
		activity.pause();
		idleMain(500);
		assertEquals(List.of("paused"), seen);
		activity.resume();
		assertEquals(List.of("paused", "resumed"), seen);
		monitor.release();
		activity.pause();
		idleMain(600);
		activity.resume();
		assertEquals(List.of("paused", "resumed"), seen);
	}

	@Test
	public void frameCallbacksRunWhileAnActivityIsResumedAndStopWhenItPauses() {
		ActivityController<Activity> activity = resumed();
		FrameTicker ticker = FrameTicker.getInstance();
		ticker.start();
		ticker.addListener(new ViewTreeCallback() {
			@Override
			public void onFrame() {
				seen.add("frame");
			}
		});
		steps(8);
		int running = seen.size();
		assertTrue(running >= 3);
		activity.pause();
		steps(20);
		int paused = seen.size();
		steps(8);
		assertEquals(paused, seen.size());
		activity.resume();
		steps(8);
		assertTrue(seen.size() >= paused + 3);
		activity.pause();
		steps(20);
	}

	/**
	 * Runs up to n tasks of the SDK's thread, each followed by what they post to the main thread.
	 * Each frame asks for the next one at once (the Choreographer's clock moves on), so the SDK's
	 * thread rests only once the frames have stopped.
	 */
	static void steps(int n) {
		ShadowLooper sdk = shadowOf(Dispatcher.getHandler().getLooper());
		for (int i = 0; i < n && !sdk.isIdle(); i++) {
			sdk.runOneTask();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
