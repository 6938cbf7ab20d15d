/*
 * Wraps the bookmark finder screen, a LinearLayout with a TextView, a Toolbar and a RecyclerView,
 * in typed references. inflate builds the tree and hands its root to bind. bind resolves the three
 * children by id in field order and returns the binding only once all are present; otherwise it
 * throws NullPointerException with the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ActivityBookmarkFinderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBookmarkGroup;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView userList;

  private ActivityBookmarkFinderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addBookmarkGroup, @NonNull Toolbar toolbar,
      @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.addBookmarkGroup = addBookmarkGroup;
    this.toolbar = toolbar;
    this.userList = userList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookmarkFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarkFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new root rather than parent, so bind always gets this
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_bookmark_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookmarkFinderBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and lands on the throw below, with id holding the
    // lookup that failed.
    missingId: {
      id = com.peltavex.teamup.hshi.R.id.addBookmarkGroup;
      TextView addBookmarkGroup = (TextView) rootView.findViewById(id);
      if (addBookmarkGroup == null) {
        break missingId;
      }

      // addBookmarkGroup and toolbar use com.peltavex.teamup.hshi.R ids, while userList uses
      // com.peltavex.teamup.R. Each must match the id in the inflated layout.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userList;
      RecyclerView userList = (RecyclerView) rootView.findViewById(id);
      if (userList == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so no field of the returned binding is
      // null.
      return new ActivityBookmarkFinderBinding((LinearLayout) rootView, addBookmarkGroup, toolbar,
          userList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
