/*
 * Wraps one user row of a selection list and holds typed references to its check box, name,
 * department, position, status text, divider and circular profile image. Callers either call
 * inflate, which builds the row from the user_list_select_useritem layout and then calls bind, or
 * call bind directly on a row view that already exists. Every field is set once in the private
 * constructor and never changes, so a binding only exists after bind has found all nine child
 * views.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public final class UserListSelectUseritemBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which is how callers reach the row to place
   * it in a list or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout userListSelectUserItemCheckContainer;

  @NonNull
  public final CheckBox userListSelectUserItemCheckIcon;

  @NonNull
  public final TextView userListSelectUserItemDepartment;

  @NonNull
  public final View userListSelectUserItemDivider;

  @NonNull
  public final TextView userListSelectUserItemName;

  @NonNull
  public final TextView userListSelectUserItemPosition;

  @NonNull
  public final JRCircleImageView userListSelectUserItemProfile;

  @NonNull
  public final LinearLayout userListSelectUserItemProfileContainer;

  @NonNull
  public final TextView userListSelectUserItemUserstatus;

  private UserListSelectUseritemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout userListSelectUserItemCheckContainer,
      @NonNull CheckBox userListSelectUserItemCheckIcon,
      @NonNull TextView userListSelectUserItemDepartment,
      @NonNull View userListSelectUserItemDivider, @NonNull TextView userListSelectUserItemName,
      @NonNull TextView userListSelectUserItemPosition,
      @NonNull JRCircleImageView userListSelectUserItemProfile,
      @NonNull LinearLayout userListSelectUserItemProfileContainer,
      @NonNull TextView userListSelectUserItemUserstatus) {
    this.rootView = rootView;
    this.userListSelectUserItemCheckContainer = userListSelectUserItemCheckContainer;
    this.userListSelectUserItemCheckIcon = userListSelectUserItemCheckIcon;
    this.userListSelectUserItemDepartment = userListSelectUserItemDepartment;
    this.userListSelectUserItemDivider = userListSelectUserItemDivider;
    this.userListSelectUserItemName = userListSelectUserItemName;
    this.userListSelectUserItemPosition = userListSelectUserItemPosition;
    this.userListSelectUserItemProfile = userListSelectUserItemProfile;
    this.userListSelectUserItemProfileContainer = userListSelectUserItemProfileContainer;
    this.userListSelectUserItemUserstatus = userListSelectUserItemUserstatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListSelectUseritemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no parent: the row gets no parent-derived layout parameters and
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListSelectUseritemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the row itself rather than the
    // parent, and attaching happens by hand below. Passing parent still lets the inflater derive
    // layout parameters from it.
    View root = inflater.inflate(R.layout.user_list_select_useritem, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListSelectUseritemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching. A break out of this labeled block
    // therefore leaves id holding the ID of the view that was not found, and the code after the
    // block reads it to build the message. The lookups run in the order below, so when several
    // views are absent only the first one is reported.
    missingId: {
      id = com.peltavex.teamup.hshi.R.id.user_list_select_user_item_check_container;
      LinearLayout userListSelectUserItemCheckContainer = rootView.findViewById(id);
      if (userListSelectUserItemCheckContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.user_list_select_user_item_check_icon;
      CheckBox userListSelectUserItemCheckIcon = rootView.findViewById(id);
      if (userListSelectUserItemCheckIcon == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.user_list_select_user_item_department;
      TextView userListSelectUserItemDepartment = rootView.findViewById(id);
      if (userListSelectUserItemDepartment == null) {
        break missingId;
      }

      // The divider ID comes from the app's own R class, while the other IDs here come from
      // com.peltavex.teamup.hshi.R. Both must match IDs that exist in the inflated layout.
      id = R.id.user_list_select_user_item_divider;
      View userListSelectUserItemDivider = rootView.findViewById(id);
      if (userListSelectUserItemDivider == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.user_list_select_user_item_name;
      TextView userListSelectUserItemName = rootView.findViewById(id);
      if (userListSelectUserItemName == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.user_list_select_user_item_position;
      TextView userListSelectUserItemPosition = rootView.findViewById(id);
      if (userListSelectUserItemPosition == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.user_list_select_user_item_profile;
      JRCircleImageView userListSelectUserItemProfile = rootView.findViewById(id);
      if (userListSelectUserItemProfile == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.user_list_select_user_item_profile_container;
      LinearLayout userListSelectUserItemProfileContainer = rootView.findViewById(id);
      if (userListSelectUserItemProfileContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.user_list_select_user_item_userstatus;
      TextView userListSelectUserItemUserstatus = rootView.findViewById(id);
      if (userListSelectUserItemUserstatus == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The cast requires the row's root to be a
      // LinearLayout, and any other root type throws ClassCastException here.
      return new UserListSelectUseritemBinding((LinearLayout) rootView,
          userListSelectUserItemCheckContainer, userListSelectUserItemCheckIcon,
          userListSelectUserItemDepartment, userListSelectUserItemDivider,
          userListSelectUserItemName, userListSelectUserItemPosition, userListSelectUserItemProfile,
          userListSelectUserItemProfileContainer, userListSelectUserItemUserstatus);
    }
    // Example: if the check box is absent, id still holds user_list_select_user_item_check_icon.
    // getResourceName turns it into a string of the form
    // package:id/user_list_select_user_item_check_icon, and the exception message is "Missing
    // required view with ID: " followed by that string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
