/*
 * Binds the timeline_new_note_view layout, whose root is a ConstraintLayout, to sixteen typed view
 * fields: TextViews, two EditTexts, several ConstraintLayout containers, a RecyclerView and a
 * Toolbar. The inflate methods inflate the layout and hand the root to bind. bind looks up every
 * descendant by ID in a fixed order and builds the binding only when all of them are present. The
 * fields are final and are set once by the private constructor. If any lookup fails, bind throws a
 * NullPointerException carrying the resource name of the first missing view.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class TimelineNewNoteViewBinding implements ViewBinding {
  /**
   * The root view, reached through getRoot. Its type must match the ConstraintLayout cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editCancel;

  @NonNull
  public final TextView inputCount;

  @NonNull
  public final TextView inputTitle;

  @NonNull
  public final ConstraintLayout invitedContainer;

  @NonNull
  public final TextView invitedCount;

  @NonNull
  public final TextView invitedExplain;

  /**
   * Only the view reference is bound here; this class sets no adapter or layout manager, so the
   * caller must attach both before the list shows any items.
   */
  @NonNull
  public final RecyclerView invitedRecyclerView;

  @NonNull
  public final TextView invitedTitle;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final ConstraintLayout nameEditContainer;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final ConstraintLayout noteMessageContainer;

  @NonNull
  public final TextView noteMessageCount;

  @NonNull
  public final TextView noteMessageHeader;

  @NonNull
  public final ConstraintLayout roomNameContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, and reached only from bind after all sixteen lookups succeed, so no field can be
   * null.
   */
  private TimelineNewNoteViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editCancel, @NonNull TextView inputCount, @NonNull TextView inputTitle,
      @NonNull ConstraintLayout invitedContainer, @NonNull TextView invitedCount,
      @NonNull TextView invitedExplain, @NonNull RecyclerView invitedRecyclerView,
      @NonNull TextView invitedTitle, @NonNull EditText messageEditText,
      @NonNull ConstraintLayout nameEditContainer, @NonNull EditText nameEditText,
      @NonNull ConstraintLayout noteMessageContainer, @NonNull TextView noteMessageCount,
      @NonNull TextView noteMessageHeader, @NonNull ConstraintLayout roomNameContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.editCancel = editCancel;
    this.inputCount = inputCount;
    this.inputTitle = inputTitle;
    this.invitedContainer = invitedContainer;
    this.invitedCount = invitedCount;
    this.invitedExplain = invitedExplain;
    this.invitedRecyclerView = invitedRecyclerView;
    this.invitedTitle = invitedTitle;
    this.messageEditText = messageEditText;
    this.nameEditContainer = nameEditContainer;
    this.nameEditText = nameEditText;
    this.noteMessageContainer = noteMessageContainer;
    this.noteMessageCount = noteMessageCount;
    this.noteMessageHeader = noteMessageHeader;
    this.roomNameContainer = roomNameContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineNewNoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root's layout_ attributes
    // take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineNewNoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToParent false, and the view is added by hand below; parent is
    // passed only so the root gets LayoutParams of the right type.
    View root = inflater.inflate(R.layout.timeline_new_note_view, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineNewNoteViewBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so that, after a break, the code below the block knows
    // which view was missing.
    int id;
    // The lookups run top to bottom. If inputTitle is absent, editCancel and inputCount are found
    // first, then the block breaks with id equal to R.id.inputTitle, and the later views are never
    // searched.
    missingId: {
      id = R.id.editCancel;
      // findViewById searches the root and all of its descendants, so nesting depth inside the
      // layout does not matter.
      ImageView editCancel = rootView.findViewById(id);
      if (editCancel == null) {
        break missingId;
      }

      id = R.id.inputCount;
      TextView inputCount = rootView.findViewById(id);
      if (inputCount == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      TextView inputTitle = rootView.findViewById(id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.invitedContainer;
      ConstraintLayout invitedContainer = rootView.findViewById(id);
      if (invitedContainer == null) {
        break missingId;
      }

      id = R.id.invitedCount;
      TextView invitedCount = rootView.findViewById(id);
      if (invitedCount == null) {
        break missingId;
      }

      id = R.id.invitedExplain;
      TextView invitedExplain = rootView.findViewById(id);
      if (invitedExplain == null) {
        break missingId;
      }

      id = R.id.invitedRecyclerView;
      RecyclerView invitedRecyclerView = rootView.findViewById(id);
      if (invitedRecyclerView == null) {
        break missingId;
      }

      id = R.id.invitedTitle;
      TextView invitedTitle = rootView.findViewById(id);
      if (invitedTitle == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      EditText messageEditText = rootView.findViewById(id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.nameEditContainer;
      ConstraintLayout nameEditContainer = rootView.findViewById(id);
      if (nameEditContainer == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.noteMessageContainer;
      ConstraintLayout noteMessageContainer = rootView.findViewById(id);
      if (noteMessageContainer == null) {
        break missingId;
      }

      id = R.id.noteMessageCount;
      TextView noteMessageCount = rootView.findViewById(id);
      if (noteMessageCount == null) {
        break missingId;
      }

      id = R.id.noteMessageHeader;
      TextView noteMessageHeader = rootView.findViewById(id);
      if (noteMessageHeader == null) {
        break missingId;
      }

      id = R.id.roomNameContainer;
      ConstraintLayout roomNameContainer = rootView.findViewById(id);
      if (roomNameContainer == null) {
        break missingId;
      }

      // The toolbar ID is taken from com.peltavex.teamup.hshi.R, not this package's R. The layout's
      // Toolbar must carry that ID.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new TimelineNewNoteViewBinding((ConstraintLayout) rootView, editCancel, inputCount,
          inputTitle, invitedContainer, invitedCount, invitedExplain, invitedRecyclerView,
          invitedTitle, messageEditText, nameEditContainer, nameEditText, noteMessageContainer,
          noteMessageCount, noteMessageHeader, roomNameContainer, toolbar);
    }
    // Turns the failing ID into its full resource name, such as package:id/inputTitle, so the
    // message points at the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
