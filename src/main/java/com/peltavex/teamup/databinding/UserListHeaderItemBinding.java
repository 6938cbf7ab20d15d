/*
 * Gives typed access to the user_list_header_item layout: inflate builds it, and bind resolves an
 * ImageView, a LinearLayout, a TextView and a JRCircleImageView by id, taking the FrameLayout root
 * as the fifth view. A binding is created only after all four lookups succeed. getRoot returns the
 * same object as userListSelectHeaderItemContainer.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public final class UserListHeaderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView userListDeleteImageView;

  @NonNull
  public final LinearLayout userListSelectHeaderContainer;

  @NonNull
  public final FrameLayout userListSelectHeaderItemContainer;

  @NonNull
  public final TextView userListSelectHeaderItemName;

  @NonNull
  public final JRCircleImageView userListSelectHeaderItemProfile;

  private UserListHeaderItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView userListDeleteImageView, @NonNull LinearLayout userListSelectHeaderContainer,
      @NonNull FrameLayout userListSelectHeaderItemContainer,
      @NonNull TextView userListSelectHeaderItemName,
      @NonNull JRCircleImageView userListSelectHeaderItemProfile) {
    this.rootView = rootView;
    this.userListDeleteImageView = userListDeleteImageView;
    this.userListSelectHeaderContainer = userListSelectHeaderContainer;
    this.userListSelectHeaderItemContainer = userListSelectHeaderItemContainer;
    this.userListSelectHeaderItemName = userListSelectHeaderItemName;
    this.userListSelectHeaderItemProfile = userListSelectHeaderItemProfile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the FrameLayout root rather than parent.
    // Attaching follows only on request, and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.user_list_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This first lookup uses the app's own R, and if it fails the message below names
      // user_list_delete_image_view.
      id = R.id.user_list_delete_image_view;
      ImageView userListDeleteImageView = rootView.findViewById(id);
      if (userListDeleteImageView == null) {
        break missingId;
      }

      // This id and the name and profile ids come from com.peltavex.teamup.hshi.R, while the delete
      // image id comes from R. findViewById compares only the int value, so each constant must
      // equal the id the inflated layout assigned.
      id = com.peltavex.teamup.hshi.R.id.user_list_select_header_container;
      LinearLayout userListSelectHeaderContainer = rootView.findViewById(id);
      if (userListSelectHeaderContainer == null) {
        break missingId;
      }

      // The root view itself is the item container
      FrameLayout userListSelectHeaderItemContainer = (FrameLayout) rootView;

      // The root cast above happens between lookups, so a non-FrameLayout root throws
      // ClassCastException after the header container is found but before the name is looked up.
      id = com.peltavex.teamup.hshi.R.id.user_list_select_header_item_name;
      TextView userListSelectHeaderItemName = rootView.findViewById(id);
      if (userListSelectHeaderItemName == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.user_list_select_header_item_profile;
      // The generic findViewById casts to JRCircleImageView on assignment, so a different view
      // class under this id throws ClassCastException.
      JRCircleImageView userListSelectHeaderItemProfile = rootView.findViewById(id);
      if (userListSelectHeaderItemProfile == null) {
        break missingId;
      }

      return new UserListHeaderItemBinding((FrameLayout) rootView, userListDeleteImageView,
          userListSelectHeaderContainer, userListSelectHeaderItemContainer,
          userListSelectHeaderItemName, userListSelectHeaderItemProfile);
    }
    // getResourceName works from the int alone, so a hshi.R id is named by whatever entry the
    // app's resources hold at that value, or Resources.NotFoundException is thrown if there is
    // none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
