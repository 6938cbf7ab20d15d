/*
 * Binds the timeline_setting_item layout: a container LinearLayout and three TextViews for title,
 * sub text and value. inflate creates the layout and passes the root to bind. bind looks up all
 * four children with this package's R ids and builds the binding only if none is missing.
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

public final class TimelineSettingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container view inside the root. It is distinct from the root itself, which getRoot returns.
   */
  @NonNull
  public final LinearLayout settingItemContainer;

  @NonNull
  public final TextView settingItemSubText;

  @NonNull
  public final TextView settingItemTitle;

  @NonNull
  public final TextView settingItemValue;

  private TimelineSettingItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout settingItemContainer, @NonNull TextView settingItemSubText,
      @NonNull TextView settingItemTitle, @NonNull TextView settingItemValue) {
    this.rootView = rootView;
    this.settingItemContainer = settingItemContainer;
    this.settingItemSubText = settingItemSubText;
    this.settingItemTitle = settingItemTitle;
    this.settingItemValue = settingItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value of inflate. The explicit addView below is
    // what attaches it.
    View root = inflater.inflate(R.layout.timeline_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineSettingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is container, sub text, title, value. The first null stops the lookups and
      // leaves id on that view.
      id = R.id.setting_item_container;
      LinearLayout settingItemContainer = rootView.findViewById(id);
      if (settingItemContainer == null) {
        break missingId;
      }

      id = R.id.setting_item_sub_text;
      TextView settingItemSubText = rootView.findViewById(id);
      if (settingItemSubText == null) {
        break missingId;
      }

      id = R.id.setting_item_title;
      TextView settingItemTitle = rootView.findViewById(id);
      if (settingItemTitle == null) {
        break missingId;
      }

      id = R.id.setting_item_value;
      TextView settingItemValue = rootView.findViewById(id);
      if (settingItemValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TimelineSettingItemBinding((LinearLayout) rootView, settingItemContainer,
          settingItemSubText, settingItemTitle, settingItemValue);
    }
    // id names the first absent view, so a layout missing both title and value reports only the
    // title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
