/*
 * Wraps the timeline_setting_main_layout layout, whose LinearLayout root must contain a ListView.
 * inflate builds the view tree, and bind checks for the list and stores it with the root.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class TimelineSettingMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView timelineSettingListView;

  private TimelineSettingMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView timelineSettingListView) {
    this.rootView = rootView;
    this.timelineSettingListView = timelineSettingListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineSettingMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineSettingMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. When attachToParent is true the root is added
    // to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.timeline_setting_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineSettingMainLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This ID comes from com.peltavex.teamup.hshi.R rather than R.
      id = com.peltavex.teamup.hshi.R.id.timeline_setting_listView;
      ListView timelineSettingListView = rootView.findViewById(id);
      if (timelineSettingListView == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new TimelineSettingMainLayoutBinding((LinearLayout) rootView,
          timelineSettingListView);
    }
    // Only the single list lookup can lead here, so the message always names the list ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
