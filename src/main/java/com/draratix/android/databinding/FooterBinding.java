/*
 * Wraps a view that has already been inflated, so that code written against ViewBinding can reach
 * the footer layout's root view through getRoot.
 */
package com.draratix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the overlay's footer layout.
 */
public final class FooterBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  public FooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
