package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The trackers as the session's start installs them. Activities are created and resumed without a
 * start: ActivityTracker.onActivityStarted dies on a blank hidden string (the foreground check),
 * and so does onActivityStopped for a started activity.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityTrackingTest {
	final List<String> seen = new ArrayList<>();

	/** Each test gets fresh singletons, tied to its own application. */
	static void resetSingletons(Class<?>... classes) throws Exception {
		// Each class must declare a static field named exactly "instance"; set(null, null) works
		// only on a static field, and any other name throws NoSuchFieldException.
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
		// The session is started before any activity is built, so the trackers are already
		// installed when the lifecycle callbacks fire.
		StartTest.startSession(RuntimeEnvironment.getApplication(), null);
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
		// create() alone is enough to make an activity the current one; resume is not needed.
		assertSame(first.get(), tracker.getCurrentActivity());
		first.resume().pause();
		ActivityController<Activity> second = resumed();
		assertSame(second.get(), tracker.getCurrentActivity());
		first.destroy();
		// The listener is removed before second pauses and is destroyed, so the expected list ends
		// with first's "destroyed" and holds nothing from those later steps.
		tracker.removeListener(listener);
		second.pause().destroy();
		assertEquals(List.of("created", "resumed", "paused", "created", "resumed", "destroyed"), seen);
	}

	/** How many times the reporter's task of that class died describing the activity. */
	static long reported(Class<?> task) {
		// Idling first lets the reporter's posted tasks run before their failures are counted.
		TaskTest.idle();
		return StartTest.failures(task, IndexOutOfBoundsException.class);
	}

	@Test
	public void theReporterHearsOnlyOfAPauseThatLastsHalfASecondAndOfTheResumeAfterIt() {
		ActivityController<Activity> activity = resumed();
		activity.pause();
		// A 400 ms pause ended by a resume stays under half a second, so neither the pause nor the
		// resume is reported.
		idleMain(400);
		activity.resume();
		idleMain(600);
		assertEquals(0, reported(AppPausedTask.class) + reported(AppResumedTask.class));
		activity.pause();
		// At 500 ms the pause counts, giving one AppPausedTask; the resume after it then gives one
		// AppResumedTask.
		idleMain(500);
		assertEquals(1, reported(AppPausedTask.class));
		activity.resume();
		assertEquals(1, reported(AppResumedTask.class));
	}

	@Test
	public void frameCallbacksRunWhileAnActivityIsResumedAndStopWhenItPauses() {
		ActivityController<Activity> activity = resumed();
		FrameTicker.getInstance().addListener(new ViewTreeCallback() {
			@Override
			public void onFrame() {
				seen.add("frame");
			}
		});
		frames(5);
		int running = seen.size();
		// At least 3 of the 5 frames are required, not all 5, so the assertion does not depend on
		// every frame arriving.
		assertTrue(running >= 3);
		activity.pause();
		// The two frames after the pause are let through before the baseline is taken, so a
		// callback already in flight cannot break the equality below.
		frames(2);
		int paused = seen.size();
		frames(5);
		assertEquals(paused, seen.size());
		activity.resume();
		frames(5);
		assertTrue(seen.size() >= paused + 3);
	}

	/**
	 * Lets n frames go by: the start pauses the Choreographer, so a frame comes only when the clock
	 * moves on; then the SDK's thread and what it posts to the main thread run.
	 */
	static void frames(int n) {
		for (int i = 0; i < n; i++) {
			// Each step moves the clock by exactly one frame delay, which is what lets the paused
			// Choreographer deliver one frame.
			ShadowSystemClock.advanceBy(ShadowChoreographer.getFrameDelay());
			TaskTest.idle();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
