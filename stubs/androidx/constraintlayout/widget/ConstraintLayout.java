package androidx.constraintlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the constraint layout: a view group that lays out its children as a FrameLayout does. */
public class ConstraintLayout extends FrameLayout {
	/**
	 * No AttributeSet constructor, unlike the library's.
	 */
	public ConstraintLayout(Context context) {
		super(context);
	}
}
