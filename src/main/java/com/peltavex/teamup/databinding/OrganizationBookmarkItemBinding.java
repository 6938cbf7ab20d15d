/*
 * Binds the organization_bookmark_item layout: a plain view, two text views and an image view, all
 * required. The ConstraintLayout root is exposed both through getRoot and a second time as the
 * container field. bind checks the four children in order and stops at the first missing one,
 * throwing a NullPointerException that names it. The inflate overloads only create the root and
 * hand it to bind.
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

public final class OrganizationBookmarkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View organizationTeamItemDivider;

  @NonNull
  public final TextView organizationTeamItemExpandableBookmarkName;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout organizationTeamItemExpandableContainer;

  @NonNull
  public final TextView organizationTeamItemExpandableEditBookmark;

  @NonNull
  public final ImageView organizationTeamItemExpandableFoldIcon;

  private OrganizationBookmarkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View organizationTeamItemDivider,
      @NonNull TextView organizationTeamItemExpandableBookmarkName,
      @NonNull ConstraintLayout organizationTeamItemExpandableContainer,
      @NonNull TextView organizationTeamItemExpandableEditBookmark,
      @NonNull ImageView organizationTeamItemExpandableFoldIcon) {
    this.rootView = rootView;
    this.organizationTeamItemDivider = organizationTeamItemDivider;
    this.organizationTeamItemExpandableBookmarkName = organizationTeamItemExpandableBookmarkName;
    this.organizationTeamItemExpandableContainer = organizationTeamItemExpandableContainer;
    this.organizationTeamItemExpandableEditBookmark = organizationTeamItemExpandableEditBookmark;
    this.organizationTeamItemExpandableFoldIcon = organizationTeamItemExpandableFoldIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationBookmarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationBookmarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the item root itself; attachment, if requested, happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.organization_bookmark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationBookmarkItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the exception below,
    // carrying the id of the failed lookup.
    missingId: {
      // Ids here come from both com.peltavex.teamup.R and com.peltavex.teamup.hshi.R. Each lookup uses the
      // class it names, and a failure message is resolved through rootView's resources whichever
      // class supplied the id.
      id = com.peltavex.teamup.hshi.R.id.organization_team_item_divider;
      View organizationTeamItemDivider = rootView.findViewById(id);
      if (organizationTeamItemDivider == null) {
        break missingId;
      }

      id = R.id.organization_team_item_expandable_bookmark_name;
      TextView organizationTeamItemExpandableBookmarkName = (TextView) rootView.findViewById(id);
      if (organizationTeamItemExpandableBookmarkName == null) {
        break missingId;
      }

      // The container needs no lookup or null check because it is the root. A root that is not a
      // ConstraintLayout fails this cast with ClassCastException before the remaining lookups run.
      ConstraintLayout organizationTeamItemExpandableContainer = (ConstraintLayout) rootView;

      id = com.peltavex.teamup.hshi.R.id.organization_team_item_expandable_edit_bookmark;
      TextView organizationTeamItemExpandableEditBookmark = (TextView) rootView.findViewById(id);
      if (organizationTeamItemExpandableEditBookmark == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.organization_team_item_expandable_fold_icon;
      ImageView organizationTeamItemExpandableFoldIcon = (ImageView) rootView.findViewById(id);
      if (organizationTeamItemExpandableFoldIcon == null) {
        break missingId;
      }

      return new OrganizationBookmarkItemBinding((ConstraintLayout) rootView,
          organizationTeamItemDivider, organizationTeamItemExpandableBookmarkName,
          organizationTeamItemExpandableContainer, organizationTeamItemExpandableEditBookmark,
          organizationTeamItemExpandableFoldIcon);
    }
    // Example: if the edit text view is missing, id holds the hshi id
    // organization_team_item_expandable_edit_bookmark at the break. getResourceName turns that id
    // into the full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
