/*
 * Binds the organization_department_item layout. Two image views, two text views and a plain view
 * are looked up as required children. The LinearLayout root is exposed both through getRoot and as
 * organizationDepartmentItemRoot. Inflation always goes through bind, which checks the children in
 * a fixed order and throws a NullPointerException naming the first one it cannot find. The fields
 * are final and set once, so a binding stays tied to the view tree it was created from.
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

public final class OrganizationDepartmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView departmentProfile;

  @NonNull
  public final ImageView organizationDepartmentItemChat;

  @NonNull
  public final TextView organizationDepartmentItemDepartment;

  @NonNull
  public final View organizationDepartmentItemDivider;

  @NonNull
  public final TextView organizationDepartmentItemName;

  /**
   * References the same LinearLayout as rootView; it is not found by id.
   */
  @NonNull
  public final LinearLayout organizationDepartmentItemRoot;

  private OrganizationDepartmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView departmentProfile, @NonNull ImageView organizationDepartmentItemChat,
      @NonNull TextView organizationDepartmentItemDepartment,
      @NonNull View organizationDepartmentItemDivider,
      @NonNull TextView organizationDepartmentItemName,
      @NonNull LinearLayout organizationDepartmentItemRoot) {
    this.rootView = rootView;
    this.departmentProfile = departmentProfile;
    this.organizationDepartmentItemChat = organizationDepartmentItemChat;
    this.organizationDepartmentItemDepartment = organizationDepartmentItemDepartment;
    this.organizationDepartmentItemDivider = organizationDepartmentItemDivider;
    this.organizationDepartmentItemName = organizationDepartmentItemName;
    this.organizationDepartmentItemRoot = organizationDepartmentItemRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationDepartmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a parentless root and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationDepartmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root, which bind requires; passing true
    // would return the parent.
    View root = inflater.inflate(R.layout.organization_department_item, parent, false);
    // Requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationDepartmentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps to the throw with id left at the failed lookup.
    missingId: {
      // The lookups mix com.peltavex.teamup.hshi.R ids with a com.peltavex.teamup.R id, and each is used
      // exactly as written. Only views with their id set before the null check can be reported as
      // missing.
      id = com.peltavex.teamup.hshi.R.id.department_profile;
      ImageView departmentProfile = (ImageView) rootView.findViewById(id);
      if (departmentProfile == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.organization_department_item_chat;
      ImageView organizationDepartmentItemChat = (ImageView) rootView.findViewById(id);
      if (organizationDepartmentItemChat == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.organization_department_item_department;
      TextView organizationDepartmentItemDepartment = (TextView) rootView.findViewById(id);
      if (organizationDepartmentItemDepartment == null) {
        break missingId;
      }

      // If this divider and the name text view are both absent, the exception names the divider,
      // since it is checked first.
      id = R.id.organization_department_item_divider;
      View organizationDepartmentItemDivider = rootView.findViewById(id);
      if (organizationDepartmentItemDivider == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.organization_department_item_name;
      TextView organizationDepartmentItemName = (TextView) rootView.findViewById(id);
      if (organizationDepartmentItemName == null) {
        break missingId;
      }

      // No lookup is needed because the root is the item root itself. A root that is not a
      // LinearLayout throws ClassCastException here, after all five children were found.
      LinearLayout organizationDepartmentItemRoot = (LinearLayout) rootView;

      return new OrganizationDepartmentItemBinding((LinearLayout) rootView, departmentProfile,
          organizationDepartmentItemChat, organizationDepartmentItemDepartment,
          organizationDepartmentItemDivider, organizationDepartmentItemName,
          organizationDepartmentItemRoot);
    }
    // getResourceName turns the int id into a full package:type/entry name, using rootView's
    // resources whichever R class the id came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
