/*
 * Gives typed access to the user_list_select_groupitem layout, a LinearLayout row holding a
 * LinearLayout, a CheckBox, two TextViews and a plain View. inflate creates the row, and bind
 * looks up the five children by id in field order, stopping at the first one absent. The private
 * constructor then stores them with the root, and every field stays fixed once bound.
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

public final class UserListSelectGroupitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout userListSelectGroupItemCheckContainer;

  @NonNull
  public final CheckBox userListSelectGroupItemCheckIcon;

  @NonNull
  public final TextView userListSelectGroupItemDepartment;

  @NonNull
  public final View userListSelectGroupItemDivider;

  @NonNull
  public final TextView userListSelectGroupItemName;

  private UserListSelectGroupitemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout userListSelectGroupItemCheckContainer,
      @NonNull CheckBox userListSelectGroupItemCheckIcon,
      @NonNull TextView userListSelectGroupItemDepartment, @NonNull View userListSelectGroupItemDivider,
      @NonNull TextView userListSelectGroupItemName) {
    this.rootView = rootView;
    this.userListSelectGroupItemCheckContainer = userListSelectGroupItemCheckContainer;
    this.userListSelectGroupItemCheckIcon = userListSelectGroupItemCheckIcon;
    this.userListSelectGroupItemDepartment = userListSelectGroupItemDepartment;
    this.userListSelectGroupItemDivider = userListSelectGroupItemDivider;
    this.userListSelectGroupItemName = userListSelectGroupItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListSelectGroupitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListSelectGroupitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns this row's root instead of parent. Adding to
    // parent is done afterwards, and with attachToParent true a null parent fails in addView.
    View root = inflater.inflate(R.layout.user_list_select_groupitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListSelectGroupitemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, on a break, it names the missing view. For
    // example, a row lacking both the check icon and the name reports the check icon.
    missingId: {
      // Every id here except the divider comes from com.peltavex.teamup.hshi.R. Lookups compare int
      // values only, so these constants must match the ids in the inflated layout.
      id = com.peltavex.teamup.hshi.R.id.user_list_select_group_item_check_container;
      LinearLayout userListSelectGroupItemCheckContainer = rootView.findViewById(id);
      if (userListSelectGroupItemCheckContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.user_list_select_group_item_check_icon;
      // The generic findViewById casts to CheckBox on assignment, so another view class with this
      // id throws ClassCastException.
      CheckBox userListSelectGroupItemCheckIcon = rootView.findViewById(id);
      if (userListSelectGroupItemCheckIcon == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.user_list_select_group_item_department;
      TextView userListSelectGroupItemDepartment = rootView.findViewById(id);
      if (userListSelectGroupItemDepartment == null) {
        break missingId;
      }

      id = R.id.user_list_select_group_item_divider;
      // The divider is kept as a plain View, so any view class under this id passes.
      View userListSelectGroupItemDivider = rootView.findViewById(id);
      if (userListSelectGroupItemDivider == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.user_list_select_group_item_name;
      TextView userListSelectGroupItemName = rootView.findViewById(id);
      if (userListSelectGroupItemName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new UserListSelectGroupitemBinding((LinearLayout) rootView,
          userListSelectGroupItemCheckContainer, userListSelectGroupItemCheckIcon,
          userListSelectGroupItemDepartment, userListSelectGroupItemDivider,
          userListSelectGroupItemName);
    }
    // getResourceName resolves the int alone against the app's resources, so an id from hshi.R is
    // named by whatever entry has that value. If none does, Resources.NotFoundException replaces
    // this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
