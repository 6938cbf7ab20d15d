/*
 * Binds the item_schedule_continue layout: a CardView root containing a ConstraintLayout, start
 * and end date texts, title and place texts, and an image. inflate builds the hierarchy and passes
 * the root to bind. bind looks up six children in a fixed order, casts the root to CardView, and
 * creates a binding whose final fields stay fixed. The first child it cannot find ends binding
 * with a NullPointerException that carries that view's resource name.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ItemScheduleContinueBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is found by findViewById, unlike scheduleRootView. It is therefore a separate view from
   * the card root unless the root itself carries this ID.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView scheduleBelonging;

  @NonNull
  public final TextView scheduleEndDate;

  @NonNull
  public final TextView schedulePlace;

  /**
   * This is the cast root, identical to what getRoot() returns.
   */
  @NonNull
  public final CardView scheduleRootView;

  @NonNull
  public final TextView scheduleStartDate;

  @NonNull
  public final TextView scheduleTitle;

  private ItemScheduleContinueBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView scheduleBelonging,
      @NonNull TextView scheduleEndDate, @NonNull TextView schedulePlace,
      @NonNull CardView scheduleRootView, @NonNull TextView scheduleStartDate,
      @NonNull TextView scheduleTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.scheduleBelonging = scheduleBelonging;
    this.scheduleEndDate = scheduleEndDate;
    this.schedulePlace = schedulePlace;
    this.scheduleRootView = scheduleRootView;
    this.scheduleStartDate = scheduleStartDate;
    this.scheduleTitle = scheduleTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleContinueBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach: the card is returned detached, with no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the card, not the parent. addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_schedule_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleContinueBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.scheduleBelonging;
      ImageView scheduleBelonging = rootView.findViewById(id);
      if (scheduleBelonging == null) {
        break missingId;
      }

      id = R.id.scheduleEndDate;
      TextView scheduleEndDate = rootView.findViewById(id);
      if (scheduleEndDate == null) {
        break missingId;
      }

      id = R.id.schedulePlace;
      TextView schedulePlace = rootView.findViewById(id);
      if (schedulePlace == null) {
        break missingId;
      }

      // The cast runs after four lookups, so a wrong root type surfaces only when those four views
      // were all found.
      CardView scheduleRootView = (CardView) rootView;

      id = R.id.scheduleStartDate;
      TextView scheduleStartDate = rootView.findViewById(id);
      if (scheduleStartDate == null) {
        break missingId;
      }

      id = R.id.scheduleTitle;
      TextView scheduleTitle = rootView.findViewById(id);
      if (scheduleTitle == null) {
        break missingId;
      }

      return new ItemScheduleContinueBinding((CardView) rootView, constraintLayout,
          scheduleBelonging, scheduleEndDate, schedulePlace, scheduleRootView, scheduleStartDate,
          scheduleTitle);
    }
    // For example, a layout lacking scheduleEndDate reports scheduleEndDate, and schedulePlace,
    // scheduleStartDate and scheduleTitle are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
