/*
 * Binds the timeline_setting_watch_layout layout, exposing an ImageView button, a LinearLayout
 * click area and a sub-text TextView under a LinearLayout root. inflate creates the tree and
 * passes its root to bind. bind finds the three children in order and builds the binding only if
 * all exist, otherwise throwing with the first missing ID.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class TimelineSettingWatchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView timelineSettingWatchBtn;

  @NonNull
  public final LinearLayout timelineSettingWatchClickLayout;

  @NonNull
  public final TextView timelineSettingWatchSubText;

  private TimelineSettingWatchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView timelineSettingWatchBtn,
      @NonNull LinearLayout timelineSettingWatchClickLayout,
      @NonNull TextView timelineSettingWatchSubText) {
    this.rootView = rootView;
    this.timelineSettingWatchBtn = timelineSettingWatchBtn;
    this.timelineSettingWatchClickLayout = timelineSettingWatchClickLayout;
    this.timelineSettingWatchSubText = timelineSettingWatchSubText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineSettingWatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineSettingWatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below adds the root when attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.timeline_setting_watch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineSettingWatchLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the constructor, so control reaches the throw only with id
    // set to the view that was not found.
    missingId: {
      id = R.id.timeline_setting_watch_btn;
      ImageView timelineSettingWatchBtn = rootView.findViewById(id);
      if (timelineSettingWatchBtn == null) {
        break missingId;
      }

      id = R.id.timeline_setting_watch_click_layout;
      LinearLayout timelineSettingWatchClickLayout = rootView.findViewById(id);
      if (timelineSettingWatchClickLayout == null) {
        break missingId;
      }

      id = R.id.timeline_setting_watch_sub_text;
      TextView timelineSettingWatchSubText = rootView.findViewById(id);
      if (timelineSettingWatchSubText == null) {
        break missingId;
      }

      return new TimelineSettingWatchLayoutBinding((LinearLayout) rootView,
          timelineSettingWatchBtn, timelineSettingWatchClickLayout, timelineSettingWatchSubText);
    }
    // For example, if timeline_setting_watch_btn and timeline_setting_watch_click_layout resolve
    // but timeline_setting_watch_sub_text does not, id holds the sub-text ID and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
