/*
 * Wraps the bookmark edit screen, a LinearLayout with three TextViews, an EditDynamicListView and
 * a Toolbar, in typed references. inflate builds the tree from the layout resource and passes its
 * root to bind. bind resolves the five children by id in field order and returns the binding only
 * when all are found; otherwise it throws NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.bookmark.EditDynamicListView;

public final class ActivityBookmarkEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBookmarkGroup;

  @NonNull
  public final TextView multiDeleteBtn;

  @NonNull
  public final TextView multiMoveBtn;

  /**
   * Typed as EditDynamicListView, so the cast in bind fails with ClassCastException if the layout
   * puts any other class at that id.
   */
  @NonNull
  public final EditDynamicListView reorderListView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBookmarkEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addBookmarkGroup, @NonNull TextView multiDeleteBtn,
      @NonNull TextView multiMoveBtn, @NonNull EditDynamicListView reorderListView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addBookmarkGroup = addBookmarkGroup;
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
  public static ActivityBookmarkEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, which gives a detached root that the caller must
    // place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, inflate returns the layout's root and not parent, which is the view
    // bind needs. Attaching follows only on request.
    View root = inflater.inflate(R.layout.activity_bookmark_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookmarkEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every view id in this bind comes from com.peltavex.teamup.hshi.R, while the layout itself comes
      // from com.peltavex.teamup.R. The values must match the ids in that layout.
      id = com.peltavex.teamup.hshi.R.id.addBookmarkGroup;
      TextView addBookmarkGroup = (TextView) rootView.findViewById(id);
      if (addBookmarkGroup == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.multiDeleteBtn;
      TextView multiDeleteBtn = (TextView) rootView.findViewById(id);
      if (multiDeleteBtn == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.multiMoveBtn;
      TextView multiMoveBtn = (TextView) rootView.findViewById(id);
      if (multiMoveBtn == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.reorderListView;
      EditDynamicListView reorderListView = (EditDynamicListView) rootView.findViewById(id);
      if (reorderListView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout, matching the return type
      // of getRoot.
      return new ActivityBookmarkEditBinding((LinearLayout) rootView, addBookmarkGroup,
          multiDeleteBtn, multiMoveBtn, reorderListView, toolbar);
    }
    // If addBookmarkGroup is found but multiDeleteBtn is not, id still holds the multiDeleteBtn
    // id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
