/*
 * Checks that OverlayLayoutBinding's root is the first ConstraintLayout passed to its constructor.
 * The last argument is a second, distinct ConstraintLayout, so only assertSame's identity check
 * can tell the two apart; a type check could not.
 */
package com.draratix.android.databinding;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverlayLayoutBindingTest {
	@Test
	public void rootIsTheFirstLayoutNotTheLastArgument() {
		Context context = RuntimeEnvironment.getApplication();
		ConstraintLayout root = new ConstraintLayout(context);
		OverlayLayoutBinding binding = new OverlayLayoutBinding(root, new ContentBinding(new View(context)),
				new FooterBinding(new View(context)), new ConstraintLayout(context));
		assertSame(root, binding.getRoot());
	}
}
