/*
 * Binds the item_note_horizontal layout: a ConstraintLayout root holding a guideline, a title, a
 * time, a user name, a profile container with a circular image, and two image views. inflate
 * builds the hierarchy and delegates to bind. bind looks up each child by ID, casts the root, and
 * returns one binding whose final fields keep those views for its whole life. The IDs come from
 * two R classes, so binding succeeds only when both match the layout. Any missing child makes bind
 * throw instead of returning null fields.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public final class ItemNoteHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline contentGuideline;

  @NonNull
  public final ImageView noteFileImageView;

  /**
   * This is not a child lookup: bind assigns the root itself, so this field and getRoot() return
   * the same view.
   */
  @NonNull
  public final ConstraintLayout noteListItemRootContainer;

  @NonNull
  public final TextView noteListNoteTitle;

  @NonNull
  public final ImageView noteListPcStatus;

  @NonNull
  public final LinearLayout noteListProfileContainer;

  /**
   * findViewById's generic result is cast to this custom type on assignment, so a view with this
   * ID but of another class throws ClassCastException.
   */
  @NonNull
  public final JRCircleImageView noteListProfileImage;

  @NonNull
  public final TextView noteListTime;

  @NonNull
  public final TextView noteListUserName;

  private ItemNoteHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline contentGuideline, @NonNull ImageView noteFileImageView,
      @NonNull ConstraintLayout noteListItemRootContainer, @NonNull TextView noteListNoteTitle,
      @NonNull ImageView noteListPcStatus, @NonNull LinearLayout noteListProfileContainer,
      @NonNull JRCircleImageView noteListProfileImage, @NonNull TextView noteListTime,
      @NonNull TextView noteListUserName) {
    this.rootView = rootView;
    this.contentGuideline = contentGuideline;
    this.noteFileImageView = noteFileImageView;
    this.noteListItemRootContainer = noteListItemRootContainer;
    this.noteListNoteTitle = noteListNoteTitle;
    this.noteListPcStatus = noteListPcStatus;
    this.noteListProfileContainer = noteListProfileContainer;
    this.noteListProfileImage = noteListProfileImage;
    this.noteListTime = noteListTime;
    this.noteListUserName = noteListUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent supplies LayoutParams for the root, so its own layout_
    // attributes are not applied. The item is also not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item root rather than the parent. Attaching,
    // when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_note_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteHorizontalBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      // content_guideline comes from com.peltavex.teamup.R while the IDs below come from
      // com.peltavex.teamup.hshi.R. Each must be the ID the layout actually declares, or the lookup
      // returns null.
      id = R.id.content_guideline;
      Guideline contentGuideline = rootView.findViewById(id);
      if (contentGuideline == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteFileImageView;
      ImageView noteFileImageView = rootView.findViewById(id);
      if (noteFileImageView == null) {
        break missingId;
      }

      // The cast sits after two lookups. A root of another type throws ClassCastException only
      // once contentGuideline and noteFileImageView have been found.
      ConstraintLayout noteListItemRootContainer = (ConstraintLayout) rootView;

      id = com.peltavex.teamup.hshi.R.id.noteListNoteTitle;
      TextView noteListNoteTitle = rootView.findViewById(id);
      if (noteListNoteTitle == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteListPcStatus;
      ImageView noteListPcStatus = rootView.findViewById(id);
      if (noteListPcStatus == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteListProfileContainer;
      LinearLayout noteListProfileContainer = rootView.findViewById(id);
      if (noteListProfileContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteListProfileImage;
      JRCircleImageView noteListProfileImage = rootView.findViewById(id);
      if (noteListProfileImage == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteListTime;
      TextView noteListTime = rootView.findViewById(id);
      if (noteListTime == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteListUserName;
      TextView noteListUserName = rootView.findViewById(id);
      if (noteListUserName == null) {
        break missingId;
      }

      return new ItemNoteHorizontalBinding((ConstraintLayout) rootView, contentGuideline,
          noteFileImageView, noteListItemRootContainer, noteListNoteTitle, noteListPcStatus,
          noteListProfileContainer, noteListProfileImage, noteListTime, noteListUserName);
    }
    // For example, a layout without noteListTime stops at that check with id set to noteListTime's
    // ID. The message then names it, and noteListUserName is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
