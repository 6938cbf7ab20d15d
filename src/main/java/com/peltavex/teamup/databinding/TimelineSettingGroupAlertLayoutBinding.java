/*
 * Binds the timeline_setting_group_alert_layout layout: a FrameLayout container, a ListView and a
 * Toolbar under a LinearLayout root. inflate creates the layout and calls bind, which finds the
 * three views in order and throws, naming the first one that is absent.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class TimelineSettingGroupAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required FrameLayout container from the layout. Like the other fields, it is set once in the
   * constructor and never reassigned.
   */
  @NonNull
  public final FrameLayout timelineSettingGroupAlertContainer;

  @NonNull
  public final ListView timelineSettingGroupAlertListView;

  @NonNull
  public final Toolbar toolbar;

  private TimelineSettingGroupAlertLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout timelineSettingGroupAlertContainer,
      @NonNull ListView timelineSettingGroupAlertListView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.timelineSettingGroupAlertContainer = timelineSettingGroupAlertContainer;
    this.timelineSettingGroupAlertListView = timelineSettingGroupAlertListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineSettingGroupAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineSettingGroupAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is created detached and returned by inflate. addView attaches it only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.timeline_setting_group_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineSettingGroupAlertLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is looked up first, then the list, then the toolbar. A later view is checked
      // only if every earlier one was found.
      id = R.id.timeline_setting_group_alert_container;
      FrameLayout timelineSettingGroupAlertContainer = rootView.findViewById(id);
      if (timelineSettingGroupAlertContainer == null) {
        break missingId;
      }

      id = R.id.timeline_setting_group_alert_listView;
      ListView timelineSettingGroupAlertListView = rootView.findViewById(id);
      if (timelineSettingGroupAlertListView == null) {
        break missingId;
      }

      // This id comes from com.peltavex.teamup.hshi.R, while the other two come from this package's R.
      // The lookup succeeds only if the inflated layout uses this exact id value.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast requires the root to be a LinearLayout.
      return new TimelineSettingGroupAlertLayoutBinding((LinearLayout) rootView,
          timelineSettingGroupAlertContainer, timelineSettingGroupAlertListView, toolbar);
    }
    // getResourceName resolves the failed id through the root's Resources, whichever R class the
    // id came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
