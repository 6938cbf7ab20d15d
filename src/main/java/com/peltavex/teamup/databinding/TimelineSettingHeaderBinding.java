/*
 * Binds the timeline_setting_header layout, a LinearLayout root holding one title TextView.
 * TimelineSettingFunitBinding reuses this binding for its included header.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class TimelineSettingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Title view, found by the hshi R id. It is final and set only by the constructor.
   */
  @NonNull
  public final TextView listHeaderTitle;

  private TimelineSettingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listHeaderTitle) {
    this.rootView = rootView;
    this.listHeaderTitle = listHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is the header itself. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.timeline_setting_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineSettingHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view, and its id comes from com.peltavex.teamup.hshi.R. The root
      // passed in must also be a LinearLayout, or the cast below throws.
      id = com.peltavex.teamup.hshi.R.id.list_header_title;
      TextView listHeaderTitle = rootView.findViewById(id);
      if (listHeaderTitle == null) {
        break missingId;
      }

      return new TimelineSettingHeaderBinding((LinearLayout) rootView, listHeaderTitle);
    }
    // Reached only when the title lookup returned null. The message carries that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
