/*
 * Binds the timeline_setting_public_layout layout, exposing two ImageView buttons, their title and
 * content TextViews and a LinearLayout container under a LinearLayout root. The inflate overloads
 * create the tree and defer to bind. bind resolves all seven children in a fixed order and either
 * returns a binding with every field set or throws naming the first absent ID. Callers then work
 * with the public fields directly; nothing here changes view state.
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

public final class TimelineSettingPublicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView privateBtn;

  @NonNull
  public final TextView privateDescriptionContent;

  @NonNull
  public final TextView privateDescriptionTitle;

  @NonNull
  public final ImageView publicBtn;

  @NonNull
  public final LinearLayout publicContainer;

  @NonNull
  public final TextView publicDescriptionContent;

  @NonNull
  public final TextView publicDescriptionTitle;

  private TimelineSettingPublicLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView privateBtn, @NonNull TextView privateDescriptionContent,
      @NonNull TextView privateDescriptionTitle, @NonNull ImageView publicBtn,
      @NonNull LinearLayout publicContainer, @NonNull TextView publicDescriptionContent,
      @NonNull TextView publicDescriptionTitle) {
    this.rootView = rootView;
    this.privateBtn = privateBtn;
    this.privateDescriptionContent = privateDescriptionContent;
    this.privateDescriptionTitle = privateDescriptionTitle;
    this.publicBtn = publicBtn;
    this.publicContainer = publicContainer;
    this.publicDescriptionContent = publicDescriptionContent;
    this.publicDescriptionTitle = publicDescriptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineSettingPublicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineSettingPublicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching; the explicit addView below does it
    // instead, so a true flag with a null parent fails on that call.
    View root = inflater.inflate(R.layout.timeline_setting_public_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineSettingPublicLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before calling findViewById, so when a lookup returns null and the block
    // is left, id still identifies that view for the error below.
    missingId: {
      id = R.id.private_btn;
      ImageView privateBtn = rootView.findViewById(id);
      if (privateBtn == null) {
        break missingId;
      }

      id = R.id.private_description_content;
      TextView privateDescriptionContent = rootView.findViewById(id);
      if (privateDescriptionContent == null) {
        break missingId;
      }

      id = R.id.private_description_title;
      TextView privateDescriptionTitle = rootView.findViewById(id);
      if (privateDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.public_btn;
      ImageView publicBtn = rootView.findViewById(id);
      if (publicBtn == null) {
        break missingId;
      }

      id = R.id.public_container;
      LinearLayout publicContainer = rootView.findViewById(id);
      if (publicContainer == null) {
        break missingId;
      }

      id = R.id.public_description_content;
      TextView publicDescriptionContent = rootView.findViewById(id);
      if (publicDescriptionContent == null) {
        break missingId;
      }

      id = R.id.public_description_title;
      TextView publicDescriptionTitle = rootView.findViewById(id);
      if (publicDescriptionTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast assumes a LinearLayout root.
      return new TimelineSettingPublicLayoutBinding((LinearLayout) rootView, privateBtn,
          privateDescriptionContent, privateDescriptionTitle, publicBtn, publicContainer,
          publicDescriptionContent, publicDescriptionTitle);
    }
    // Lookups run in the order listed, so only the first missing view is reported. With
    // private_btn present but private_description_content absent, control breaks at the second
    // step, and the message names private_description_content even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
