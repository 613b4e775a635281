/*
 * Holds the views of an overlay layout: a ConstraintLayout root and nested bindings for its
 * content and footer sections. getRoot returns that root, so ViewBinding callers can attach the
 * whole overlay.
 */
package com.draratix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OverlayLayoutBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ContentBinding contentBinding;

  @NonNull
  public final FooterBinding footerBinding;

  // The last layout argument is accepted but not stored.
  public OverlayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentBinding contentBinding,
      @NonNull FooterBinding footerBinding, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the first constructor argument, not the final layout argument.
    return rootView;
  }
}
