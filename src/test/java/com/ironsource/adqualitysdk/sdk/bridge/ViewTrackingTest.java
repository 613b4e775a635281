/*
 * Tests view discovery and the SDK's listener hooks on a real activity. ViewFinder and
 * ViewCollector search a hierarchy, nested containers included, filtered by class and optionally
 * by id, and ViewListeners installs wrappers whose handlers see clicks and touches. An
 * OverlayLayout turns a touch into JSON read through ConfigBridge. The last test shows ViewTracker
 * telling a new listener about a root already tracked, and OverlayTouchManager adding its overlay
 * to that root.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * ViewTracker's scan of the window roots and the reading of a view's own listeners die on blank
 * hidden strings; what is left is finding views and putting the SDK's listeners on them.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewTrackingTest {
	final List<String> seen = new ArrayList<>();

	@Test
	public void viewsAreFoundAndTheSdkHearsTheirClicksAndTouches() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout root = new LinearLayout(activity);
		Button first = new Button(activity);
		first.setId(1);
		FrameLayout box = new FrameLayout(activity);
		Button second = new Button(activity);
		second.setId(2);
		box.addView(second);
		root.addView(first);
		// The TextView is not a Button, and the second button sits inside a FrameLayout, so the
		// search has to skip one and descend into the other.
		root.addView(new TextView(activity));
		root.addView(box);
		activity.setContentView(root);

		List<Button> found = new ArrayList<>();
		ViewFinder.findViewsInActivity(activity, Button.class, true, null, null, found);
		// Results come in hierarchy order: first, then the nested second.
		assertEquals(List.of(first, second), found);
		List<Button> byId = new ArrayList<>();
		// An id list narrows the result to buttons carrying a listed id, here 2.
		ViewFinder.findViewsInActivity(activity, Button.class, true, List.of(2), null, byId);
		assertEquals(List.of(second), byId);
		// getActivity finds the hosting activity starting from a nested view.
		assertSame(activity, ViewFinder.getActivity(second));
		ViewQuery query = new ViewQuery(Button.class, new ViewQuery.Settings(null, null, null, false));
		// Collecting from the root finds both buttons. Run again from second alone, the found list
		// holds just that view, so each run replaces what the query held.
		new ViewCollector(query, activity, root).run();
		assertEquals(List.of(first, second), ViewQuery.getFound(query));
		new ViewCollector(query, activity, second).run();
		assertEquals(List.of(second), ViewQuery.getFound(query));

		// The handler receives the view that was clicked, so performClick on first records id 1.
		ViewListeners.setClickListener(first, new ClickListenerWrapper.ClickHandler() {
			@Override
			public void handle(ClickListenerWrapper wrapper, View v) {
				seen.add("click " + v.getId());
			}
		});
		ViewListeners.setTouchListener(second, new TouchListenerWrapper.Callback() {
			@Override
			public boolean onTouch(TouchListenerWrapper wrapper, View v, MotionEvent event) {
				seen.add("touch " + v.getId());
				return true;
			}
		});
		first.performClick();
		// ACTION_DOWN at (1, 1) dispatched to the second button reaches the touch callback;
		// returning true marks the event as consumed.
		second.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(List.of("click 1", "touch 2"), seen);
	}

	@Test
	public void aTouchOnTheOverlayBecomesTheTouchInfoScriptsRead() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The event has downTime 100 and eventTime 250 at (12, 34); the stored touch info holds
		// those coordinates and pressed_for 150, which is 250 minus 100.
		new OverlayLayout(OverlayTouchManager.getInstance(), activity)
				.dispatchTouchEvent(MotionEvent.obtain(100, 250, MotionEvent.ACTION_DOWN, 12, 34, 0));
		// Draining the dispatcher lets the touch info be written before ConfigBridge reads it.
		TaskTest.idle();
		JSONObject touch = ConfigBridge.getConfigJson();
		assertEquals(List.of(12, 34, 150L), List.of(touch.getInt("x"), touch.getInt("y"), touch.getLong("pressed_for")));
	}

	/** The scan of the window roots dies on a blank hidden string, so the root is put in the tracked list by hand; the paused Choreographer keeps the scan's frame loop out of the idle. */
	@Test
	public void aListenerAddedWhileARootIsTrackedHearsItAddedAndTheOverlayGoesOnIt() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View root = activity.getWindow().getDecorView();
		ActivityTrackingTest.resetSingletons(ViewTracker.class, OverlayTouchManager.class);
		ShadowChoreographer.setPaused(true);
		// attachedViews is private, so reflection puts the decor view in the tracked list.
		Field tracked = ViewTracker.class.getDeclaredField("attachedViews");
		tracked.setAccessible(true);
		((List<View>) tracked.get(ViewTracker.getInstance())).add(root);
		ViewListener listener = new ViewListener() {
			@Override
			public void onViewAdded(View view) {
				seen.add("added");
			}

			@Override
			public void onViewRemoved(View view) {
				seen.add("removed");
			}
		};
		// Adding the listener while a root is already tracked is expected to report that root as
		// added, once.
		ViewTracker.getInstance().addListener(listener);
		OverlayTouchManager.getInstance().attach();
		// Draining the main looper runs the work posted by addListener and attach.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("added"), seen);
		// The overlay is looked up by the id the test expects it to carry on the decor view.
		assertNotNull(root.findViewById(160766228));
		ViewTracker.getInstance().removeListener(listener);
		// Removing the listener and the overlays clears what this test left in the two singletons.
		OverlayTouchManager.getInstance().removeOverlays();
	}
}
