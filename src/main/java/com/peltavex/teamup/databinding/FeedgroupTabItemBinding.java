/*
 * Inflates the feedgroup_tab_item layout and binds an ImageView and a TextView under a
 * ConstraintLayout root. Each inflate overload feeds the inflated root to bind, which looks up
 * both children in order and fails with an exception naming the first id not found.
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

public final class FeedgroupTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabNewBadge;

  @NonNull
  public final TextView tabTitle;

  private FeedgroupTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tabNewBadge,
      @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabNewBadge = tabNewBadge;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedgroupTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedgroupTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because nothing is attached during inflation; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.feedgroup_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedgroupTabItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    // If both children are absent, the message names tab_new_badge, because it is checked before
    // tab_title.
    missingId: {
      id = R.id.tab_new_badge;
      ImageView tabNewBadge = rootView.findViewById(id);
      if (tabNewBadge == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // have succeeded.
      return new FeedgroupTabItemBinding((ConstraintLayout) rootView, tabNewBadge, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
