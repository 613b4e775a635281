package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Reports every touch event that reaches it during interception to its OverlayTouchManager, then
 * falls back to the default RelativeLayout interception result.
 */
final class OverlayLayout extends RelativeLayout {
	private OverlayTouchManager owner;

	OverlayLayout(OverlayTouchManager overlayTouchManager, Context context) {
		super(context);
		this.owner = overlayTouchManager;
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
		this.owner.dispatchMotionEvent(motionEvent);
		return super.onInterceptTouchEvent(motionEvent);
	}
}
