/*
 * Gives typed access to the views of the item_schedule_today layout, whose root is a CardView.
 * Both inflate overloads end in bind, and callers with an already inflated root can call bind
 * directly. bind looks up each required child by id in a fixed order and stops at the first one
 * absent, throwing with that id's resource name. Otherwise it builds an immutable holder whose
 * public fields are the views it found; the holder keeps no other state.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ItemScheduleTodayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView scheduleBelonging;

  @NonNull
  public final TextView schedulePlace;

  /**
   * Holds the same object as the private root, because bind fills it by casting rootView itself
   * instead of looking up an id.
   */
  @NonNull
  public final CardView scheduleRootView;

  @NonNull
  public final TextView scheduleStartDate;

  @NonNull
  public final TextView scheduleTitle;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * null check has passed.
   */
  private ItemScheduleTodayBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout,
      @NonNull ImageView scheduleBelonging, @NonNull TextView schedulePlace,
      @NonNull CardView scheduleRootView, @NonNull TextView scheduleStartDate,
      @NonNull TextView scheduleTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.scheduleBelonging = scheduleBelonging;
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
  public static ItemScheduleTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent without adding the view. The addView below then attaches it only if asked. As a
    // result, bind always gets the layout's own root and never parent.
    View root = inflater.inflate(R.layout.item_schedule_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleTodayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.scheduleBelonging;
      ImageView scheduleBelonging = (ImageView) rootView.findViewById(id);
      if (scheduleBelonging == null) {
        break missingId;
      }

      id = R.id.schedulePlace;
      TextView schedulePlace = (TextView) rootView.findViewById(id);
      if (schedulePlace == null) {
        break missingId;
      }

      // No lookup and no null check here. The whole root is cast, so a root that is not a CardView
      // throws ClassCastException before scheduleStartDate and scheduleTitle are checked.
      CardView scheduleRootView = (CardView) rootView;

      id = R.id.scheduleStartDate;
      TextView scheduleStartDate = (TextView) rootView.findViewById(id);
      if (scheduleStartDate == null) {
        break missingId;
      }

      id = R.id.scheduleTitle;
      TextView scheduleTitle = (TextView) rootView.findViewById(id);
      if (scheduleTitle == null) {
        break missingId;
      }

      return new ItemScheduleTodayBinding((CardView) rootView, constraintLayout, linearLayout,
          scheduleBelonging, schedulePlace, scheduleRootView, scheduleStartDate, scheduleTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; an id
    // these resources do not know makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
