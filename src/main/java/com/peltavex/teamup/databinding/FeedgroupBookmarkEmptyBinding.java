/*
 * Inflates the feedgroup_bookmark_empty layout and wraps its ConstraintLayout root, which is the
 * only view it holds. bind performs no child lookups, so bind fails only on a null root or on a
 * root of another type.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class FeedgroupBookmarkEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout feedgroupBookmarkEmptyRoot;

  private FeedgroupBookmarkEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout feedgroupBookmarkEmptyRoot) {
    this.rootView = rootView;
    this.feedgroupBookmarkEmptyRoot = feedgroupBookmarkEmptyRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedgroupBookmarkEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedgroupBookmarkEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedgroup_bookmark_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedgroupBookmarkEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard on a null root; it throws
    // NullPointerException with the message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout feedgroupBookmarkEmptyRoot = (ConstraintLayout) rootView;

    return new FeedgroupBookmarkEmptyBinding((ConstraintLayout) rootView,
        feedgroupBookmarkEmptyRoot);
  }
}
