/*
 * Inflates layout_nav_bottom straight into a required parent and binds that parent itself as the
 * root, so getRoot returns the ViewGroup the caller supplied rather than a new view. No child
 * views are looked up.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class LayoutNavBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutNavBottomBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so no addView follows.
    inflater.inflate(R.layout.layout_nav_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNavBottomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutNavBottomBinding(rootView);
  }
}
