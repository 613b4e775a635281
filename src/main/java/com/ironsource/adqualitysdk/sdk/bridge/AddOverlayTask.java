package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Adds the overlay to the container at full width and height when run, then registers the layout
 * listener on the container; addOverlay posts it to the main looper. Removing the listener before
 * adding it keeps it registered only once when the same container is handled again.
 */
final class AddOverlayTask extends Task {
	private View.OnLayoutChangeListener listener;
	private ViewGroup container;
	private RelativeLayout overlay;

	AddOverlayTask(ViewGroup viewGroup, RelativeLayout relativeLayout, View.OnLayoutChangeListener onLayoutChangeListener) {
		this.container = viewGroup;
		this.overlay = relativeLayout;
		this.listener = onLayoutChangeListener;
	}

	@Override
	public final void execute() {
		this.container.addView(this.overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		this.container.removeOnLayoutChangeListener(this.listener);
		this.container.addOnLayoutChangeListener(this.listener);
	}
}
