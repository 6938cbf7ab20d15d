/*
 * Wraps the activity_feedgroup_bookmark_edit layout, a LinearLayout, as typed fields. They cover a
 * FeedGroupEditDynamicListView, a ConstraintLayout container, three text views for adding a
 * folder, deleting and moving, and a toolbar. Inflating goes through bind, which checks the six
 * children in field order and throws on the first one missing. A returned binding therefore always
 * holds six found views. Callers reach the root through getRoot and the children through the
 * public fields.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.feedgroup.bookmark.FeedGroupEditDynamicListView;

/**
 * Binds activity_feedgroup_bookmark_edit. All six child ids are read from com.peltavex.teamup.hshi.R,
 * not from the imported R.
 */
public final class ActivityFeedgroupBookmarkEditBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same view object that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBookmarkFolderBtn;

  @NonNull
  public final ConstraintLayout bottomMenuContainer;

  @NonNull
  public final TextView multiDeleteBtn;

  @NonNull
  public final TextView multiMoveBtn;

  @NonNull
  public final FeedGroupEditDynamicListView reorderListView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only caller, and it passes views already checked for null.
   */
  private ActivityFeedgroupBookmarkEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addBookmarkFolderBtn, @NonNull ConstraintLayout bottomMenuContainer,
      @NonNull TextView multiDeleteBtn, @NonNull TextView multiMoveBtn,
      @NonNull FeedGroupEditDynamicListView reorderListView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addBookmarkFolderBtn = addBookmarkFolderBtn;
    this.bottomMenuContainer = bottomMenuContainer;
    this.multiDeleteBtn = multiDeleteBtn;
    this.multiMoveBtn = multiMoveBtn;
    this.reorderListView = reorderListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedgroupBookmarkEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedgroupBookmarkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the imported R while the child ids below come from
    // com.peltavex.teamup.hshi.R. Each found view must carry the hshi value.
    View root = inflater.inflate(R.layout.activity_feedgroup_bookmark_edit, parent, false);
    // The inflater is told never to attach, so this addView does it. It needs a non-null parent
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedgroupBookmarkEditBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = com.peltavex.teamup.hshi.R.id.addBookmarkFolderBtn;
      // Looked up as a TextView, so the layout may declare any TextView subclass, such as a
      // Button, under this id.
      TextView addBookmarkFolderBtn = rootView.findViewById(id);
      if (addBookmarkFolderBtn == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.bottomMenuContainer;
      ConstraintLayout bottomMenuContainer = rootView.findViewById(id);
      if (bottomMenuContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.multiDeleteBtn;
      TextView multiDeleteBtn = rootView.findViewById(id);
      if (multiDeleteBtn == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.multiMoveBtn;
      TextView multiMoveBtn = rootView.findViewById(id);
      if (multiMoveBtn == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.reorderListView;
      // Must be a FeedGroupEditDynamicListView or a subclass; a plain ListView with this id fails
      // the assignment with ClassCastException.
      FeedGroupEditDynamicListView reorderListView = rootView.findViewById(id);
      if (reorderListView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Any other root type throws ClassCastException after
      // all six lookups succeeded.
      return new ActivityFeedgroupBookmarkEditBinding((LinearLayout) rootView, addBookmarkFolderBtn,
          bottomMenuContainer, multiDeleteBtn, multiMoveBtn, reorderListView, toolbar);
    }
    // If multiDeleteBtn is absent, the first two views were already found, and the message names
    // multiDeleteBtn's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
