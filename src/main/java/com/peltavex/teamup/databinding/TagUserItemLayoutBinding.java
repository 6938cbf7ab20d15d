/*
 * Gives typed access to three text views and a JRCircleImageView under a LinearLayout root. Either
 * inflate overload builds the tree and hands it to bind. bind checks department-and-member, image,
 * name and position in that order, builds the binding only when all four are found, and otherwise
 * throws, naming the first absent id. The object keeps only these final view references.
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
import com.peltavex.teamup.custom.JRCircleImageView;

public final class TagUserItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagDepartmentAndMember;

  @NonNull
  public final JRCircleImageView tagUserImage;

  @NonNull
  public final TextView tagUserName;

  @NonNull
  public final TextView tagUserPosition;

  private TagUserItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tagDepartmentAndMember, @NonNull JRCircleImageView tagUserImage,
      @NonNull TextView tagUserName, @NonNull TextView tagUserPosition) {
    this.rootView = rootView;
    this.tagDepartmentAndMember = tagDepartmentAndMember;
    this.tagUserImage = tagUserImage;
    this.tagUserName = tagUserName;
    this.tagUserPosition = tagUserPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout root rather than the parent; the
    // parent still supplies layout params, and addView below attaches only when asked.
    View root = inflater.inflate(R.layout.tag_user_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagUserItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // These ids are read from com.peltavex.teamup.hshi.R, while the layout comes from the imported R.
      // Both must agree, or every lookup fails.
      id = com.peltavex.teamup.hshi.R.id.tag_department_and_member;
      TextView tagDepartmentAndMember = rootView.findViewById(id);
      if (tagDepartmentAndMember == null) {
        break missingId;
      }
      id = com.peltavex.teamup.hshi.R.id.tag_user_image;
      // The generic result is cast on assignment, so a view of an unrelated type under this id
      // throws ClassCastException here.
      JRCircleImageView tagUserImage = rootView.findViewById(id);
      if (tagUserImage == null) {
        break missingId;
      }
      id = com.peltavex.teamup.hshi.R.id.tag_user_name;
      TextView tagUserName = rootView.findViewById(id);
      if (tagUserName == null) {
        break missingId;
      }
      id = com.peltavex.teamup.hshi.R.id.tag_user_position;
      TextView tagUserPosition = rootView.findViewById(id);
      if (tagUserPosition == null) {
        break missingId;
      }
      return new TagUserItemLayoutBinding((LinearLayout) rootView, tagDepartmentAndMember,
          tagUserImage, tagUserName, tagUserPosition);
    }
    // With department found but the image missing, id holds the image id, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
