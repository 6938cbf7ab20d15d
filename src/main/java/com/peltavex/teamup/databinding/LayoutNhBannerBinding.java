/*
 * Binds the layout_nh_banner layout, a ConstraintLayout root with two ImageViews, to public final
 * fields. inflate feeds the created tree into bind, which finds bannerBackground and then
 * bannerImage, and throws a NullPointerException naming the first missing ID; otherwise it returns
 * a binding holding both images and the root.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class LayoutNhBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerBackground;

  @NonNull
  public final ImageView bannerImage;

  private LayoutNhBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerBackground, @NonNull ImageView bannerImage) {
    this.rootView = rootView;
    this.bannerBackground = bannerBackground;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNhBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNhBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; with attachToParent true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.layout_nh_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNhBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If bannerBackground is absent, bind breaks here with id set to it and bannerImage is not
      // searched for.
      id = R.id.bannerBackground;
      ImageView bannerBackground = rootView.findViewById(id);
      if (bannerBackground == null) {
        break missingId;
      }

      // bannerImage is read from com.peltavex.teamup.hshi.R and bannerBackground from com.peltavex.teamup.R;
      // both must match views in this layout.
      id = com.peltavex.teamup.hshi.R.id.bannerImage;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      return new LayoutNhBannerBinding((ConstraintLayout) rootView, bannerBackground, bannerImage);
    }
    // id holds whichever of the two IDs failed; getResourceName turns it into a full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
