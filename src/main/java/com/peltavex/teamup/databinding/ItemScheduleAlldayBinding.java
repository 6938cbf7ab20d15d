/*
 * Binds the item_schedule_allday layout: a CardView root with title and place texts. inflate
 * builds it and delegates to bind, which finds the two texts by ID and returns a binding with
 * final fields. If either text is missing, bind throws naming that view.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ItemScheduleAlldayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView schedulePlace;

  /**
   * This is the same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final CardView scheduleRootView;

  @NonNull
  public final TextView scheduleTitle;

  private ItemScheduleAlldayBinding(@NonNull CardView rootView, @NonNull TextView schedulePlace,
      @NonNull CardView scheduleRootView, @NonNull TextView scheduleTitle) {
    this.rootView = rootView;
    this.schedulePlace = schedulePlace;
    this.scheduleRootView = scheduleRootView;
    this.scheduleTitle = scheduleTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleAlldayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleAlldayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the card itself. A non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_schedule_allday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleAlldayBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.schedulePlace;
      TextView schedulePlace = rootView.findViewById(id);
      if (schedulePlace == null) {
        break missingId;
      }

      // The cast comes after the place lookup, so a non-CardView root throws ClassCastException
      // only if schedulePlace was found.
      CardView scheduleRootView = (CardView) rootView;

      id = R.id.scheduleTitle;
      TextView scheduleTitle = rootView.findViewById(id);
      if (scheduleTitle == null) {
        break missingId;
      }

      return new ItemScheduleAlldayBinding((CardView) rootView, schedulePlace, scheduleRootView,
          scheduleTitle);
    }
    // If schedulePlace is missing, the message names it even when scheduleTitle is also missing,
    // because only the first failing ID is kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
