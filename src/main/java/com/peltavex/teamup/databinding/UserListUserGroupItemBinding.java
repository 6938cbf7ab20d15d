/*
 * Wraps a user-group row of a list. It holds a check box with its container, a divider, a group
 * name text and a profile image. inflate builds the row from user_list_user_group_item and calls
 * bind. bind looks up each child in order and throws a NullPointerException that names the first
 * missing ID.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class UserListUserGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout userGroupCheckContainer;

  @NonNull
  public final CheckBox userGroupCheckIcon;

  @NonNull
  public final View userGroupItemDivider;

  /**
   * Refers to the same object as the private root. bind assigns it from rootView instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout userGroupItemRoot;

  @NonNull
  public final TextView userGroupNameTextView;

  @NonNull
  public final ImageView usergroupProfile;

  private UserListUserGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout userGroupCheckContainer, @NonNull CheckBox userGroupCheckIcon,
      @NonNull View userGroupItemDivider, @NonNull LinearLayout userGroupItemRoot,
      @NonNull TextView userGroupNameTextView, @NonNull ImageView usergroupProfile) {
    this.rootView = rootView;
    this.userGroupCheckContainer = userGroupCheckContainer;
    this.userGroupCheckIcon = userGroupCheckIcon;
    this.userGroupItemDivider = userGroupItemDivider;
    this.userGroupItemRoot = userGroupItemRoot;
    this.userGroupNameTextView = userGroupNameTextView;
    this.usergroupProfile = usergroupProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListUserGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListUserGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the row itself is returned and the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.user_list_user_group_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListUserGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id first, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = com.peltavex.teamup.hshi.R.id.user_group_check_container;
      LinearLayout userGroupCheckContainer = rootView.findViewById(id);
      if (userGroupCheckContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.user_group_check_icon;
      CheckBox userGroupCheckIcon = rootView.findViewById(id);
      if (userGroupCheckIcon == null) {
        break missingId;
      }

      id = R.id.user_group_item_divider;
      View userGroupItemDivider = rootView.findViewById(id);
      if (userGroupItemDivider == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root itself serves as this field and
      // cannot be missing. The cast requires the row's root to be a LinearLayout.
      LinearLayout userGroupItemRoot = (LinearLayout) rootView;

      id = com.peltavex.teamup.hshi.R.id.user_group_name_text_view;
      TextView userGroupNameTextView = rootView.findViewById(id);
      if (userGroupNameTextView == null) {
        break missingId;
      }

      id = R.id.usergroup_profile;
      ImageView usergroupProfile = rootView.findViewById(id);
      if (usergroupProfile == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as userGroupItemRoot, so getRoot() and
      // userGroupItemRoot return the same view.
      return new UserListUserGroupItemBinding((LinearLayout) rootView, userGroupCheckContainer,
          userGroupCheckIcon, userGroupItemDivider, userGroupItemRoot, userGroupNameTextView,
          usergroupProfile);
    }
    // Example: if only the profile image is absent, id holds usergroup_profile, and the message
    // ends with its package:id/usergroup_profile style resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
