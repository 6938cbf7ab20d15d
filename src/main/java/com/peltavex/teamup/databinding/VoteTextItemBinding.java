/*
 * Holds the views of the vote_text_item layout under a ConstraintLayout root: an editable title, a
 * FrameLayout for an image, and three ImageViews for cancel, choose-image and delete-image.
 * inflate builds the tree, attaches it only when requested, and passes it to bind. bind looks each
 * child up by id in order and either constructs the binding or throws for the first id it cannot
 * find.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class VoteTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView voteItemCancelBtn;

  @NonNull
  public final ImageView voteItemImageChooseBtn;

  @NonNull
  public final ImageView voteItemImageDeleteBtn;

  @NonNull
  public final FrameLayout voteItemImageFrameLayout;

  /**
   * An EditText, so this field exposes editable text. bind casts to EditText, so the view with
   * this id must be one.
   */
  @NonNull
  public final EditText voteTextItemTitle;

  private VoteTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView voteItemCancelBtn, @NonNull ImageView voteItemImageChooseBtn,
      @NonNull ImageView voteItemImageDeleteBtn, @NonNull FrameLayout voteItemImageFrameLayout,
      @NonNull EditText voteTextItemTitle) {
    this.rootView = rootView;
    this.voteItemCancelBtn = voteItemCancelBtn;
    this.voteItemImageChooseBtn = voteItemImageChooseBtn;
    this.voteItemImageDeleteBtn = voteItemImageDeleteBtn;
    this.voteItemImageFrameLayout = voteItemImageFrameLayout;
    this.voteTextItemTitle = voteTextItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only provides layout parameters. When
    // attaching, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.vote_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are camelCase resource names, matched exactly as declared. id is set before each
      // lookup so a break leaves it on the missing view: a layout lacking the delete button breaks
      // at the third step and reports voteItemImageDeleteBtn.
      id = R.id.voteItemCancelBtn;
      ImageView voteItemCancelBtn = (ImageView) rootView.findViewById(id);
      if (voteItemCancelBtn == null) {
        break missingId;
      }

      id = R.id.voteItemImageChooseBtn;
      ImageView voteItemImageChooseBtn = (ImageView) rootView.findViewById(id);
      if (voteItemImageChooseBtn == null) {
        break missingId;
      }

      id = R.id.voteItemImageDeleteBtn;
      ImageView voteItemImageDeleteBtn = (ImageView) rootView.findViewById(id);
      if (voteItemImageDeleteBtn == null) {
        break missingId;
      }

      id = R.id.voteItemImageFrameLayout;
      FrameLayout voteItemImageFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (voteItemImageFrameLayout == null) {
        break missingId;
      }

      id = R.id.voteTextItemTitle;
      EditText voteTextItemTitle = (EditText) rootView.findViewById(id);
      if (voteTextItemTitle == null) {
        break missingId;
      }

      return new VoteTextItemBinding((ConstraintLayout) rootView, voteItemCancelBtn,
          voteItemImageChooseBtn, voteItemImageDeleteBtn, voteItemImageFrameLayout,
          voteTextItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
