/*
 * Binds the timeline_setting_item_radio layout: a radio image, a main text, a container and a sub
 * text under a LinearLayout root. inflate creates the layout and calls bind, and
 * TimelineSettingFunitBinding also calls bind directly on its included rows. bind looks up the
 * four views in order and throws for the first that is absent, so any layout bound this way must
 * supply all four ids.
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

public final class TimelineSettingItemRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Radio indicator image, found by the hshi R id. It is set once and never null after
   * construction.
   */
  @NonNull
  public final ImageView settingItemRadioImageView;

  @NonNull
  public final TextView settingItemTextView;

  @NonNull
  public final LinearLayout settingRadioItemContainer;

  @NonNull
  public final TextView settingRadioItemSubTextView;

  private TimelineSettingItemRadioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settingItemRadioImageView, @NonNull TextView settingItemTextView,
      @NonNull LinearLayout settingRadioItemContainer,
      @NonNull TextView settingRadioItemSubTextView) {
    this.rootView = rootView;
    this.settingItemRadioImageView = settingItemRadioImageView;
    this.settingItemTextView = settingItemTextView;
    this.settingRadioItemContainer = settingRadioItemContainer;
    this.settingRadioItemSubTextView = settingRadioItemSubTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineSettingItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineSettingItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so inflate returns this root. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.timeline_setting_item_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineSettingItemRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Three ids come from com.peltavex.teamup.hshi.R, while setting_radio_item_container comes from
      // this package's R. Each must match the id used in whichever layout is actually bound.
      id = com.peltavex.teamup.hshi.R.id.setting_item_radio_imageView;
      ImageView settingItemRadioImageView = rootView.findViewById(id);
      if (settingItemRadioImageView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.setting_item_textView;
      TextView settingItemTextView = rootView.findViewById(id);
      if (settingItemTextView == null) {
        break missingId;
      }

      id = R.id.setting_radio_item_container;
      LinearLayout settingRadioItemContainer = rootView.findViewById(id);
      if (settingRadioItemContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.setting_radio_item_sub_textView;
      TextView settingRadioItemSubTextView = rootView.findViewById(id);
      if (settingRadioItemSubTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root must be a LinearLayout for the
      // cast to pass.
      return new TimelineSettingItemRadioBinding((LinearLayout) rootView, settingItemRadioImageView,
          settingItemTextView, settingRadioItemContainer, settingRadioItemSubTextView);
    }
    // The name is resolved through the bound root's Resources, so for an included row it is the id
    // inside the row, not the include's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
