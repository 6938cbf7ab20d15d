/*
 * Binds the organization_group_item layout to its fields: a divider, an edit-order text, a fold
 * icon and a team-name text. The layout's ConstraintLayout root doubles as the expandable
 * container field. inflate passes the new tree to bind, which checks four IDs in order and throws
 * with the name of the first one that is missing. Three of those IDs come from a second R class,
 * so this binding resolves IDs from two R classes.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class OrganizationGroupItemBinding implements ViewBinding {
  /**
   * Backing field for getRoot. It is the same object as organizationTeamItemExpandableContainer,
   * because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View organizationTeamItemDivider;

  @NonNull
  public final ConstraintLayout organizationTeamItemExpandableContainer;

  @NonNull
  public final TextView organizationTeamItemExpandableEditOrder;

  @NonNull
  public final ImageView organizationTeamItemExpandableFoldIcon;

  @NonNull
  public final TextView organizationTeamItemExpandableTeamname;

  /**
   * Private and called only from bind, after all four lookups have returned non-null views. It
   * stores the references without checking them.
   */
  private OrganizationGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View organizationTeamItemDivider,
      @NonNull ConstraintLayout organizationTeamItemExpandableContainer,
      @NonNull TextView organizationTeamItemExpandableEditOrder,
      @NonNull ImageView organizationTeamItemExpandableFoldIcon,
      @NonNull TextView organizationTeamItemExpandableTeamname) {
    this.rootView = rootView;
    this.organizationTeamItemDivider = organizationTeamItemDivider;
    this.organizationTeamItemExpandableContainer = organizationTeamItemExpandableContainer;
    this.organizationTeamItemExpandableEditOrder = organizationTeamItemExpandableEditOrder;
    this.organizationTeamItemExpandableFoldIcon = organizationTeamItemExpandableFoldIcon;
    this.organizationTeamItemExpandableTeamname = organizationTeamItemExpandableTeamname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call so that inflate returns the layout's own root for bind,
    // not the parent. Attaching happens on the next lines and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.organization_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationGroupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out of this block with id still set to the failing ID, which the
    // exception after the block reports.
    missingId: {
      // This ID and the fold icon and team name IDs come from com.peltavex.teamup.hshi.R, not
      // com.peltavex.teamup.R. A lookup succeeds only if that constant matches the ID set on the
      // inflated view.
      id = com.peltavex.teamup.hshi.R.id.organization_team_item_divider;
      View organizationTeamItemDivider = rootView.findViewById(id);
      if (organizationTeamItemDivider == null) {
        break missingId;
      }

      // The container is the root itself, cast without a lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout organizationTeamItemExpandableContainer = (ConstraintLayout) rootView;

      // The only lookup in this method that uses the app's own R class.
      id = R.id.organization_team_item_expandable_edit_order;
      TextView organizationTeamItemExpandableEditOrder = rootView.findViewById(id);
      if (organizationTeamItemExpandableEditOrder == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.organization_team_item_expandable_fold_icon;
      ImageView organizationTeamItemExpandableFoldIcon = rootView.findViewById(id);
      if (organizationTeamItemExpandableFoldIcon == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.organization_team_item_expandable_teamname;
      TextView organizationTeamItemExpandableTeamname = rootView.findViewById(id);
      if (organizationTeamItemExpandableTeamname == null) {
        break missingId;
      }

      return new OrganizationGroupItemBinding((ConstraintLayout) rootView,
          organizationTeamItemDivider, organizationTeamItemExpandableContainer,
          organizationTeamItemExpandableEditOrder, organizationTeamItemExpandableFoldIcon,
          organizationTeamItemExpandableTeamname);
    }
    // Reached only by a break. getResourceName gives the full resource name of the ID that failed,
    // so the message shows which of the four views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
