/*
 * Gives callers direct handles on the icon and title of the vote_deleted_content layout, whose
 * root is a ConstraintLayout. inflate builds the layout, attaches it if asked, and passes the root
 * to bind. bind looks up two ids in order and builds the object only when both are present.
 * Otherwise it throws, naming the missing one.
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

public final class VoteDeletedContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView voteDeletedIconImageView;

  @NonNull
  public final TextView voteDeletedTitleTextView;

  /**
   * Private, so both child references have already been found by bind.
   */
  private VoteDeletedContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView voteDeletedIconImageView, @NonNull TextView voteDeletedTitleTextView) {
    this.rootView = rootView;
    this.voteDeletedIconImageView = voteDeletedIconImageView;
    this.voteDeletedTitleTextView = voteDeletedTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteDeletedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteDeletedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching is done only by addView below.
    View root = inflater.inflate(R.layout.vote_deleted_content, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteDeletedContentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // The layout ids use snake_case names while the fields use camelCase;
      // vote_deleted_icon_image_view is bound to voteDeletedIconImageView.
      id = R.id.vote_deleted_icon_image_view;
      ImageView voteDeletedIconImageView = rootView.findViewById(id);
      if (voteDeletedIconImageView == null) {
        break missingId;
      }

      id = R.id.vote_deleted_title_text_view;
      TextView voteDeletedTitleTextView = rootView.findViewById(id);
      if (voteDeletedTitleTextView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout or the cast
      // throws.
      return new VoteDeletedContentBinding((ConstraintLayout) rootView, voteDeletedIconImageView,
          voteDeletedTitleTextView);
    }
    // Example: if the title view is absent, the icon lookup passes, the second breaks, and the
    // message names vote_deleted_title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
