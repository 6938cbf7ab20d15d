/*
 * Holds typed references to the views of the vote_detail_item layout: a RelativeLayout root
 * containing a check box, count and title texts, an image and an inner RelativeLayout. Both
 * inflate overloads create the view tree and pass it to bind. bind looks up each child by id and
 * returns a binding only when all five are found, so the public final fields are never null.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class VoteDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox voteDetailItemCheckView;

  @NonNull
  public final TextView voteDetailItemCount;

  @NonNull
  public final ImageView voteDetailItemImageView;

  /**
   * Found with findViewById, which also tests the view it is called on, so this can be the same
   * object as the root if the root carries this id.
   */
  @NonNull
  public final RelativeLayout voteDetailItemLayout;

  @NonNull
  public final TextView voteDetailItemTitle;

  private VoteDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox voteDetailItemCheckView, @NonNull TextView voteDetailItemCount,
      @NonNull ImageView voteDetailItemImageView, @NonNull RelativeLayout voteDetailItemLayout,
      @NonNull TextView voteDetailItemTitle) {
    this.rootView = rootView;
    this.voteDetailItemCheckView = voteDetailItemCheckView;
    this.voteDetailItemCount = voteDetailItemCount;
    this.voteDetailItemImageView = voteDetailItemImageView;
    this.voteDetailItemLayout = voteDetailItemLayout;
    this.voteDetailItemTitle = voteDetailItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout parameters. The view is added below
    // instead, so attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.vote_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break id names the first missing view.
    // For example, a layout without the count view stops at the second step, and the message names
    // vote_detail_item_count.
    missingId: {
      id = R.id.vote_detail_item_check_view;
      CheckBox voteDetailItemCheckView = (CheckBox) rootView.findViewById(id);
      if (voteDetailItemCheckView == null) {
        break missingId;
      }

      id = R.id.vote_detail_item_count;
      TextView voteDetailItemCount = (TextView) rootView.findViewById(id);
      if (voteDetailItemCount == null) {
        break missingId;
      }

      id = R.id.vote_detail_item_image_view;
      ImageView voteDetailItemImageView = (ImageView) rootView.findViewById(id);
      if (voteDetailItemImageView == null) {
        break missingId;
      }

      id = R.id.voteDetailItemLayout;
      RelativeLayout voteDetailItemLayout = (RelativeLayout) rootView.findViewById(id);
      if (voteDetailItemLayout == null) {
        break missingId;
      }

      id = R.id.vote_detail_item_title;
      TextView voteDetailItemTitle = (TextView) rootView.findViewById(id);
      if (voteDetailItemTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new VoteDetailItemBinding((RelativeLayout) rootView, voteDetailItemCheckView,
          voteDetailItemCount, voteDetailItemImageView, voteDetailItemLayout, voteDetailItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
