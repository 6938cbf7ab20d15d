/*
 * Inflates the feedgroup_all_empty layout and binds one required TextView under a ConstraintLayout
 * root. bind checks only that child by id; the root is exposed twice, through getRoot and through
 * a public field.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class FeedgroupAllEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createGroupFeed;

  /**
   * Not a separate view: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout feedgroupAllEmptyRoot;

  private FeedgroupAllEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createGroupFeed, @NonNull ConstraintLayout feedgroupAllEmptyRoot) {
    this.rootView = rootView;
    this.createGroupFeed = createGroupFeed;
    this.feedgroupAllEmptyRoot = feedgroupAllEmptyRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedgroupAllEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedgroupAllEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout's own root; attaching then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.feedgroup_all_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedgroupAllEmptyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // This is the only id searched, so any missing-view message from this bind names this id.
      id = R.id.create_group_feed;
      TextView createGroupFeed = rootView.findViewById(id);
      if (createGroupFeed == null) {
        break missingId;
      }

      // The root needs no lookup, so it cannot be reported missing; a root of another type fails
      // this cast with ClassCastException rather than the exception below.
      ConstraintLayout feedgroupAllEmptyRoot = (ConstraintLayout) rootView;

      return new FeedgroupAllEmptyBinding((ConstraintLayout) rootView, createGroupFeed,
          feedgroupAllEmptyRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
