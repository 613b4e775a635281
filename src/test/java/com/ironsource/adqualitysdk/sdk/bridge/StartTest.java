/*
 * Tests the SDK's initialize entry point and the session start that follows it. The first test
 * runs initialize with the dispatcher paused, to show that the config's log level applies only
 * once dispatched work runs, and that InitTask fails with an IndexOutOfBoundsException without
 * reaching the listener. The second builds the session manager and initializer by hand, starts the
 * session on an activity, and checks activity tracking, the user id and one PrepareStep failure
 * after a frame. Failures are counted from logs under the "Task" tag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's start. InitTask dies on its first hidden string (InitTask.java:48), so the session's
 * start is driven as InitTask calls it, with what it has set up by then.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * Names of listener callbacks in call order; both tests expect it to stay empty.
	 */
	final List<String> seen = new ArrayList<>();

	final ISAdQualityInitListener listener = new ISAdQualityInitListener() {
		@Override
		public void adQualitySdkInitSuccess() {
			seen.add("success");
		}

		@Override
		public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
			seen.add(error.name());
		}
	};

	/** How many times a task of that class failed with that kind of error. */
	static long failures(Class<?> task, Class<? extends Throwable> error) {
		// A log counts when its message begins with the task's class name and a space and its
		// throwable is of the given type, so task classes and error kinds are kept apart.
		return ShadowLog.getLogsForTag("Task").stream()
				.filter(log -> log.msg.startsWith(task.getName() + " ") && error.isInstance(log.throwable)).count();
	}

	/** The session InitTask starts for the context once it has built the session and the initializer. */
	static SdkController startSession(Context context, ISAdQualityInitListener listener) throws Exception {
		// Resetting the tracker singletons keeps state from earlier tests out, and pausing the
		// Choreographer holds frame callbacks until frames are stepped by hand.
		ActivityTrackingTest.resetSingletons(ActivityTracker.class, FrameTicker.class);
		ShadowChoreographer.setPaused(true);
		SdkController controller = SdkController.getInstance();
		Context app = context.getApplicationContext();
		// The manager and initializer share the application context and the "device" id, and both
		// are set on the controller before startSession runs with them.
		AdSessionManager manager = new AdSessionManager(app, SdkController.getClientInfo(controller), null, true, "device", null);
		SdkController.setAdSessionManager(controller, manager);
		SdkController.setInitializer(controller, new AdInitializer(app, manager, "device", new NetworkStartRegistry(), listener));
		// The context passed in is used here, not the application context, so the Activity reaches
		// the tracker as the current activity.
		SdkController.startSession(controller, context, "user");
		return controller;
	}

	@Test
	public void initializeRunsInitTaskOnTheDispatcherUntilItsFirstHiddenString() {
		// INFO is set first, so the check after initialize can show that the config's VERBOSE has
		// not yet been applied.
		SdkController.setLogLevel(SdkController.getInstance(), ISAdQualityLogLevel.INFO);
		ISAdQualityConfig config = new ISAdQualityConfig.Builder().setLogLevel(ISAdQualityLogLevel.VERBOSE)
				.setAdQualityInitListener(listener).build();
		ShadowLooper dispatcher = shadowOf(Dispatcher.getHandler().getLooper());
		dispatcher.pause();
		try {
			IronSourceAdQuality.getInstance().initialize(Robolectric.buildActivity(Activity.class).create().get(), "app-key", config);
			// Still INFO while the paused dispatcher holds the posted work.
			assertEquals(ISAdQualityLogLevel.INFO, SdkController.getInstance().getLogLevel());
			dispatcher.idle();
			assertEquals(ISAdQualityLogLevel.VERBOSE, SdkController.getInstance().getLogLevel());
			// One InitTask failure is logged, and the listener hears neither success nor failure.
			assertEquals(1, failures(InitTask.class, IndexOutOfBoundsException.class));
			assertEquals(List.of(), seen);
		} finally {
			dispatcher.unPause();
			// Restoring INFO in finally keeps VERBOSE from reaching other tests through the
			// singleton.
			SdkController.setLogLevel(SdkController.getInstance(), ISAdQualityLogLevel.INFO);
		}
	}

	@Test
	public void theSessionTracksTheActivityForTheUserAndTheNetworksStartStopsInProviderRegistry() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		SdkController controller = startSession(activity, listener);
		// Creating an activity is enough for the tracker to report it; a second one, created and
		// resumed, takes its place.
		assertSame(activity, ActivityTracker.getInstance().getCurrentActivity());
		assertEquals("user", SdkController.getAdSessionManager(controller).getUserId());
		Activity next = Robolectric.buildActivity(Activity.class).create().resume().get();
		assertSame(next, ActivityTracker.getInstance().getCurrentActivity());
		// One frame step runs the pending frame work, after which PrepareStep is expected to have
		// failed once with an ExceptionInInitializerError, while the listener still hears nothing.
		ActivityTrackingTest.frames(1);
		assertEquals(1, failures(PrepareStep.class, ExceptionInInitializerError.class));
		assertEquals(List.of(), seen);
	}
}
