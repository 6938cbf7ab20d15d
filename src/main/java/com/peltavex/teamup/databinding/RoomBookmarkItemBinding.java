/*
 * Binds the room_bookmark_item layout: a ConstraintLayout root that holds a divider view, a
 * bookmark name TextView, an edit TextView and a fold ImageView, each stored as a final reference
 * so callers avoid repeated findViewById calls. Either inflate overload builds the view tree and
 * hands it to bind. bind resolves each child by id and creates the binding only when all of them
 * are found. bind can also be called directly on a view tree inflated elsewhere.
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

public final class RoomBookmarkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View roomTeamItemDivider;

  @NonNull
  public final TextView roomTeamItemExpandableBookmarkName;

  @NonNull
  public final ConstraintLayout roomTeamItemExpandableContainer;

  @NonNull
  public final TextView roomTeamItemExpandableEditBookmark;

  @NonNull
  public final ImageView roomTeamItemExpandableFoldIcon;

  private RoomBookmarkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View roomTeamItemDivider, @NonNull TextView roomTeamItemExpandableBookmarkName,
      @NonNull ConstraintLayout roomTeamItemExpandableContainer,
      @NonNull TextView roomTeamItemExpandableEditBookmark,
      @NonNull ImageView roomTeamItemExpandableFoldIcon) {
    this.rootView = rootView;
    this.roomTeamItemDivider = roomTeamItemDivider;
    this.roomTeamItemExpandableBookmarkName = roomTeamItemExpandableBookmarkName;
    this.roomTeamItemExpandableContainer = roomTeamItemExpandableContainer;
    this.roomTeamItemExpandableEditBookmark = roomTeamItemExpandableEditBookmark;
    this.roomTeamItemExpandableFoldIcon = roomTeamItemExpandableFoldIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object as roomTeamItemExpandableContainer, because bind takes both from
    // rootView.
    return rootView;
  }

  @NonNull
  public static RoomBookmarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomBookmarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still create matching
    // layout params without adding the view. Adding happens below, and only when asked. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.room_bookmark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomBookmarkItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.room_team_item_divider;
      View roomTeamItemDivider = rootView.findViewById(id);
      if (roomTeamItemDivider == null) {
        break missingId;
      }

      id = R.id.room_team_item_expandable_bookmark_name;
      TextView roomTeamItemExpandableBookmarkName = (TextView) rootView.findViewById(id);
      if (roomTeamItemExpandableBookmarkName == null) {
        break missingId;
      }

      // The container is the root itself, so no id is set or checked for it. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than reaching the missing-id
      // report.
      ConstraintLayout roomTeamItemExpandableContainer = (ConstraintLayout) rootView;

      id = R.id.room_team_item_expandable_edit_bookmark;
      TextView roomTeamItemExpandableEditBookmark = (TextView) rootView.findViewById(id);
      if (roomTeamItemExpandableEditBookmark == null) {
        break missingId;
      }

      id = R.id.room_team_item_expandable_fold_icon;
      ImageView roomTeamItemExpandableFoldIcon = (ImageView) rootView.findViewById(id);
      if (roomTeamItemExpandableFoldIcon == null) {
        break missingId;
      }

      return new RoomBookmarkItemBinding((ConstraintLayout) rootView, roomTeamItemDivider,
          roomTeamItemExpandableBookmarkName, roomTeamItemExpandableContainer,
          roomTeamItemExpandableEditBookmark, roomTeamItemExpandableFoldIcon);
    }
    // id still holds the last id tried, which is the one not found. getResourceName turns it into
    // a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
