/*
 * Wraps the timeline_empty_layout root, which has no child views bound by id, so bind only checks
 * the root for null and casts it to LinearLayout.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class TimelineEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TimelineEmptyLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only. Attachment, when requested, is done by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.timeline_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineEmptyLayoutBinding bind(@NonNull View rootView) {
    // Unlike the bindings with children, the only check here is an explicit null test on the root
    // itself. A root that is not a LinearLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TimelineEmptyLayoutBinding((LinearLayout) rootView);
  }
}
