/*
 * Holds typed references to the views of the timeline_setting_main layout: a LinearLayout root, a
 * settingContent LinearLayout and a Toolbar. Either inflate overload inflates the layout and hands
 * the root to bind. bind looks up each child by ID and throws if one is absent, so every public
 * field is set once it is found.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class TimelineSettingMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout settingContent;

  @NonNull
  public final Toolbar toolbar;

  private TimelineSettingMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout settingContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.settingContent = settingContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineSettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, so the parent only supplies layout parameters.
    // The view is added by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.timeline_setting_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineSettingMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.setting_content;
      LinearLayout settingContent = rootView.findViewById(id);
      if (settingContent == null) {
        break missingId;
      }

      // The toolbar ID comes from com.peltavex.teamup.hshi.R, not from this module's R.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new TimelineSettingMainBinding((LinearLayout) rootView, settingContent, toolbar);
    }
    // Control reaches this line only through a break, so id holds the first ID whose lookup
    // returned null, for example setting_content when that view is absent. getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
