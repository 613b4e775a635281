/*
 * Wraps a view that has already been inflated, so that code written against ViewBinding can reach
 * the content layout's root view through getRoot.
 */
package com.draratix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the overlay's content layout.
 */
public final class ContentBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  public ContentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
