/*
 * Gives callers direct handles on the views of one vote_date_item layout: a title, three image
 * buttons and a frame. Its ConstraintLayout root is exposed twice, through getRoot and as
 * voteDateItemLayout. inflate builds the layout, attaches it if asked, and passes the root to
 * bind. bind casts the root first, then looks up five child ids in order. It throws naming the
 * first missing id, or returns an instance once all are found.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class VoteDateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot, set by bind from a cast rather than from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout voteDateItemLayout;

  @NonNull
  public final TextView voteDateItemTitle;

  @NonNull
  public final ImageView voteItemCancelBtn;

  @NonNull
  public final ImageView voteItemImageChooseBtn;

  @NonNull
  public final ImageView voteItemImageDeleteBtn;

  @NonNull
  public final FrameLayout voteItemImageFrameLayout;

  /**
   * Private, so instances come only from bind, after the cast and all five lookups have succeeded.
   */
  private VoteDateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout voteDateItemLayout, @NonNull TextView voteDateItemTitle,
      @NonNull ImageView voteItemCancelBtn, @NonNull ImageView voteItemImageChooseBtn,
      @NonNull ImageView voteItemImageDeleteBtn,
      @NonNull FrameLayout voteItemImageFrameLayout) {
    this.rootView = rootView;
    this.voteDateItemLayout = voteDateItemLayout;
    this.voteDateItemTitle = voteDateItemTitle;
    this.voteItemCancelBtn = voteItemCancelBtn;
    this.voteItemImageChooseBtn = voteItemImageChooseBtn;
    this.voteItemImageDeleteBtn = voteItemImageDeleteBtn;
    this.voteItemImageFrameLayout = voteItemImageFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching happens only in the addView call below, so bind always
    // gets the item's own root.
    View root = inflater.inflate(R.layout.vote_date_item, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteDateItemBinding bind(@NonNull View rootView) {
    // The root view itself is the voteDateItemLayout.
    ConstraintLayout voteDateItemLayout = (ConstraintLayout) rootView;
    // Only the five children below are checked. voteDateItemLayout needs no check, because the
    // cast above either succeeds on the non-null root or throws ClassCastException before any
    // lookup.
    int id;
    missingId: {
      id = R.id.voteDateItemTitle;
      TextView voteDateItemTitle = rootView.findViewById(id);
      if (voteDateItemTitle == null) {
        break missingId;
      }

      id = R.id.voteItemCancelBtn;
      ImageView voteItemCancelBtn = rootView.findViewById(id);
      if (voteItemCancelBtn == null) {
        break missingId;
      }

      id = R.id.voteItemImageChooseBtn;
      ImageView voteItemImageChooseBtn = rootView.findViewById(id);
      if (voteItemImageChooseBtn == null) {
        break missingId;
      }

      id = R.id.voteItemImageDeleteBtn;
      ImageView voteItemImageDeleteBtn = rootView.findViewById(id);
      if (voteItemImageDeleteBtn == null) {
        break missingId;
      }

      id = R.id.voteItemImageFrameLayout;
      FrameLayout voteItemImageFrameLayout = rootView.findViewById(id);
      if (voteItemImageFrameLayout == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once as voteDateItemLayout.
      return new VoteDateItemBinding((ConstraintLayout) rootView, voteDateItemLayout,
          voteDateItemTitle, voteItemCancelBtn, voteItemImageChooseBtn, voteItemImageDeleteBtn,
          voteItemImageFrameLayout);
    }
    // Example: if voteItemImageDeleteBtn is missing, three lookups pass, the fourth breaks, and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
