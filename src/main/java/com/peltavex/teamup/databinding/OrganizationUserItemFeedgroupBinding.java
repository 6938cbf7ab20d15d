/*
 * Wraps the views of the organization_user_item_feedgroup layout in one object, so callers read
 * typed fields instead of looking views up themselves. Both inflate overloads build the view tree
 * and hand it to bind. Callers that already hold an inflated row can call bind directly. bind
 * resolves each required child by id in a fixed order and passes them all to the private
 * constructor. The first child it cannot find stops the lookups and raises a NullPointerException
 * naming that id. The finished object only holds references and does no further work.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public final class OrganizationUserItemFeedgroupBinding implements ViewBinding {
  /**
   * Top of the inflated tree, as returned by getRoot; bind fills it with the very view it was
   * given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout organizationUserItemBacklayout;

  @NonNull
  public final TextView organizationUserItemBan;

  @NonNull
  public final TextView organizationUserItemDepartment;

  @NonNull
  public final View organizationUserItemDivider;

  @NonNull
  public final LinearLayout organizationUserItemFrontlayout;

  @NonNull
  public final TextView organizationUserItemGotoorg;

  @NonNull
  public final TextView organizationUserItemIsadmin;

  @NonNull
  public final TextView organizationUserItemIsme;

  @NonNull
  public final TextView organizationUserItemMessage;

  @NonNull
  public final TextView organizationUserItemName;

  @NonNull
  public final TextView organizationUserItemPosition;

  @NonNull
  public final JRCircleImageView organizationUserItemProfile;

  @NonNull
  public final LinearLayout organizationUserItemProfileContainer;

  /**
   * Set by bind to the same object as rootView rather than to a looked-up child, so both fields
   * point at one view.
   */
  @NonNull
  public final LinearLayout organizationUserItemRoot;

  @NonNull
  public final ImageView organizationUserItemStatus;

  @NonNull
  public final LinearLayout organizationUserItemSublayout;

  @NonNull
  public final TextView organizationUserItemUndo;

  @NonNull
  public final TextView organizationUserItemUserstatus;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the arguments are stored unchanged.
   */
  private OrganizationUserItemFeedgroupBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout organizationUserItemBacklayout,
      @NonNull TextView organizationUserItemBan, @NonNull TextView organizationUserItemDepartment,
      @NonNull View organizationUserItemDivider,
      @NonNull LinearLayout organizationUserItemFrontlayout,
      @NonNull TextView organizationUserItemGotoorg, @NonNull TextView organizationUserItemIsadmin,
      @NonNull TextView organizationUserItemIsme, @NonNull TextView organizationUserItemMessage,
      @NonNull TextView organizationUserItemName, @NonNull TextView organizationUserItemPosition,
      @NonNull JRCircleImageView organizationUserItemProfile,
      @NonNull LinearLayout organizationUserItemProfileContainer,
      @NonNull LinearLayout organizationUserItemRoot,
      @NonNull ImageView organizationUserItemStatus,
      @NonNull LinearLayout organizationUserItemSublayout,
      @NonNull TextView organizationUserItemUndo, @NonNull TextView organizationUserItemUserstatus) {
    this.rootView = rootView;
    this.organizationUserItemBacklayout = organizationUserItemBacklayout;
    this.organizationUserItemBan = organizationUserItemBan;
    this.organizationUserItemDepartment = organizationUserItemDepartment;
    this.organizationUserItemDivider = organizationUserItemDivider;
    this.organizationUserItemFrontlayout = organizationUserItemFrontlayout;
    this.organizationUserItemGotoorg = organizationUserItemGotoorg;
    this.organizationUserItemIsadmin = organizationUserItemIsadmin;
    this.organizationUserItemIsme = organizationUserItemIsme;
    this.organizationUserItemMessage = organizationUserItemMessage;
    this.organizationUserItemName = organizationUserItemName;
    this.organizationUserItemPosition = organizationUserItemPosition;
    this.organizationUserItemProfile = organizationUserItemProfile;
    this.organizationUserItemProfileContainer = organizationUserItemProfileContainer;
    this.organizationUserItemRoot = organizationUserItemRoot;
    this.organizationUserItemStatus = organizationUserItemStatus;
    this.organizationUserItemSublayout = organizationUserItemSublayout;
    this.organizationUserItemUndo = organizationUserItemUndo;
    this.organizationUserItemUserstatus = organizationUserItemUserstatus;
  }

  /**
   * Returns the stored root, which is the view passed to bind or the one created by inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root gets no layout params from
   * a container until a caller adds it somewhere.
   */
  @NonNull
  public static OrganizationUserItemFeedgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout params that match it, and always
   * inflates detached. When attachToParent is true, the root is then added with addView before
   * binding, so a true flag needs a non-null parent.
   */
  @NonNull
  public static OrganizationUserItemFeedgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.organization_user_item_feedgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationUserItemFeedgroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Each step stores the next id in id before its lookup, so when a lookup returns null and the
    // break fires, id still names that view. Example: if backlayout and ban are found but the
    // department view is absent, the block exits with id holding the department id, and no later
    // views are searched.
    missingId: {
      // Ids here come from both com.peltavex.teamup.R and com.peltavex.teamup.hshi.R. Each must resolve to a
      // view inside the inflated layout.
      id = com.peltavex.teamup.hshi.R.id.organization_user_item_backlayout;
      // findViewById is generic, so a view with this id but of another class fails here with
      // ClassCastException rather than taking the null branch.
      RelativeLayout organizationUserItemBacklayout = rootView.findViewById(id);
      if (organizationUserItemBacklayout == null) {
        break missingId;
      }

      // This lookup, like the isadmin and isme lookups, takes its id from the app's own R; the
      // other lookups in this method use the hshi R.
      id = R.id.organization_user_item_ban;
      TextView organizationUserItemBan = rootView.findViewById(id);
      if (organizationUserItemBan == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.organization_user_item_department;
      TextView organizationUserItemDepartment = rootView.findViewById(id);
      if (organizationUserItemDepartment == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.organization_user_item_divider;
      // Typed as a plain View, so whatever widget class carries this id is accepted and no cast
      // can fail.
      View organizationUserItemDivider = rootView.findViewById(id);
      if (organizationUserItemDivider == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.organization_user_item_frontlayout;
      LinearLayout organizationUserItemFrontlayout = rootView.findViewById(id);
      if (organizationUserItemFrontlayout == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.organization_user_item_gotoorg;
      TextView organizationUserItemGotoorg = rootView.findViewById(id);
      if (organizationUserItemGotoorg == null) {
        break missingId;
      }

      id = R.id.organization_user_item_isadmin;
      TextView organizationUserItemIsadmin = rootView.findViewById(id);
      if (organizationUserItemIsadmin == null) {
        break missingId;
      }

      id = R.id.organization_user_item_isme;
      TextView organizationUserItemIsme = rootView.findViewById(id);
      if (organizationUserItemIsme == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.organization_user_item_message;
      TextView organizationUserItemMessage = rootView.findViewById(id);
      if (organizationUserItemMessage == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.organization_user_item_name;
      TextView organizationUserItemName = rootView.findViewById(id);
      if (organizationUserItemName == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.organization_user_item_position;
      TextView organizationUserItemPosition = rootView.findViewById(id);
      if (organizationUserItemPosition == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.organization_user_item_profile;
      JRCircleImageView organizationUserItemProfile = rootView.findViewById(id);
      if (organizationUserItemProfile == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.organization_user_item_profile_container;
      LinearLayout organizationUserItemProfileContainer = rootView.findViewById(id);
      if (organizationUserItemProfileContainer == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field. The cast throws ClassCastException if
      // the layout's top view is not a LinearLayout, so this step never takes the missing-id
      // branch.
      LinearLayout organizationUserItemRoot = (LinearLayout) rootView;

      id = com.peltavex.teamup.hshi.R.id.organization_user_item_status;
      ImageView organizationUserItemStatus = rootView.findViewById(id);
      if (organizationUserItemStatus == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.organization_user_item_sublayout;
      LinearLayout organizationUserItemSublayout = rootView.findViewById(id);
      if (organizationUserItemSublayout == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.organization_user_item_undo;
      TextView organizationUserItemUndo = rootView.findViewById(id);
      if (organizationUserItemUndo == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.organization_user_item_userstatus;
      TextView organizationUserItemUserstatus = rootView.findViewById(id);
      if (organizationUserItemUserstatus == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have returned views; rootView is cast again here
      // for the private root field.
      return new OrganizationUserItemFeedgroupBinding((LinearLayout) rootView,
          organizationUserItemBacklayout, organizationUserItemBan, organizationUserItemDepartment,
          organizationUserItemDivider, organizationUserItemFrontlayout, organizationUserItemGotoorg,
          organizationUserItemIsadmin, organizationUserItemIsme, organizationUserItemMessage,
          organizationUserItemName, organizationUserItemPosition, organizationUserItemProfile,
          organizationUserItemProfileContainer, organizationUserItemRoot, organizationUserItemStatus,
          organizationUserItemSublayout, organizationUserItemUndo, organizationUserItemUserstatus);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, for the
    // message; getResourceName throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException, so callers catching that type see binding failures
    // together with ordinary null dereferences.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
