/*
 * Binds container_framelayout, whose root is a FrameLayout. containerFramelayout is that same
 * root, so the binding offers one view under two names. bind only null-checks and casts the root;
 * it performs no id lookups.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ContainerFramelayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerFramelayout;

  private ContainerFramelayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerFramelayout) {
    this.rootView = rootView;
    this.containerFramelayout = containerFramelayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerFramelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerFramelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the FrameLayout itself; the parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.container_framelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerFramelayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, since no lookup would catch it later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself, not a child. A root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout containerFramelayout = (FrameLayout) rootView;

    return new ContainerFramelayoutBinding((FrameLayout) rootView, containerFramelayout);
  }
}
