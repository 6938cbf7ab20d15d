/*
 * Wraps the timeline_setting_vertical_divider layout, which binds no child views; the binding only
 * keeps its LinearLayout root for getRoot.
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

public final class TimelineSettingVerticalDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TimelineSettingVerticalDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineSettingVerticalDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineSettingVerticalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when requested, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.timeline_setting_vertical_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineSettingVerticalDividerBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so a null root is the only case rejected
    // explicitly. A root that is not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TimelineSettingVerticalDividerBinding((LinearLayout) rootView);
  }
}
