/*
 * Binds the item_note_sent layout, which has the same views as the horizontal note item plus a
 * sent-status text. inflate creates the hierarchy under an optional parent and hands the root to
 * bind. bind resolves all ten children in a fixed order and casts the root to ConstraintLayout. It
 * then builds a binding whose final fields are the only references callers use. The lookups mix
 * two R classes, so every ID must match the layout. The first absent view aborts binding with a
 * NullPointerException naming that view.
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

public final class ItemNoteSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline contentGuideline;

  @NonNull
  public final ImageView noteFileImageView;

  /**
   * bind fills this from the cast root, not from findViewById, so it is the same object returned
   * by getRoot().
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
   * The custom image type is enforced by the implicit cast on assignment. A differently typed view
   * with this ID throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public final JRCircleImageView noteListProfileImage;

  @NonNull
  public final TextView noteListTime;

  @NonNull
  public final TextView noteListUserName;

  /**
   * This is the one view this binding has beyond the horizontal note item. It is looked up last,
   * so its absence is reported only when all nine earlier views were found.
   */
  @NonNull
  public final TextView noteSentStatus;

  private ItemNoteSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline contentGuideline, @NonNull ImageView noteFileImageView,
      @NonNull ConstraintLayout noteListItemRootContainer, @NonNull TextView noteListNoteTitle,
      @NonNull ImageView noteListPcStatus, @NonNull LinearLayout noteListProfileContainer,
      @NonNull JRCircleImageView noteListProfileImage, @NonNull TextView noteListTime,
      @NonNull TextView noteListUserName, @NonNull TextView noteSentStatus) {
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
    this.noteSentStatus = noteSentStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteSentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment: the root gets no parent-derived LayoutParams and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the item root. parent must be
    // non-null whenever attachToParent is true, because of addView.
    View root = inflater.inflate(R.layout.item_note_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteSentBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      // This ID is from com.peltavex.teamup.R; the others in this method are from
      // com.peltavex.teamup.hshi.R. A mismatch with the layout shows up as a missing view at runtime.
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

      // The root cast happens after the first two lookups, so a wrong root type only surfaces once
      // those two views exist.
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

      id = com.peltavex.teamup.hshi.R.id.noteSentStatus;
      TextView noteSentStatus = rootView.findViewById(id);
      if (noteSentStatus == null) {
        break missingId;
      }

      return new ItemNoteSentBinding((ConstraintLayout) rootView, contentGuideline,
          noteFileImageView, noteListItemRootContainer, noteListNoteTitle, noteListPcStatus,
          noteListProfileContainer, noteListProfileImage, noteListTime, noteListUserName,
          noteSentStatus);
    }
    // For example, if noteListPcStatus is absent, id still holds its ID here, so the message names
    // it and the later four views are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
