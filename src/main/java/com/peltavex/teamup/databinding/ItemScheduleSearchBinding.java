/*
 * Binds the item_schedule_search layout: a ConstraintLayout root with an image and creator, date
 * and title texts. inflate creates the hierarchy and hands the root to bind. bind finds the four
 * children by ID, casts the root, and returns a binding with final fields. Otherwise it throws
 * naming the first child it could not find.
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

public final class ItemScheduleSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView scheduleBelonging;

  @NonNull
  public final TextView scheduleCreatorName;

  @NonNull
  public final TextView scheduleDate;

  /**
   * This is the root itself, assigned from the cast in bind, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout scheduleSearchRootView;

  @NonNull
  public final TextView scheduleTitle;

  private ItemScheduleSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView scheduleBelonging, @NonNull TextView scheduleCreatorName,
      @NonNull TextView scheduleDate, @NonNull ConstraintLayout scheduleSearchRootView,
      @NonNull TextView scheduleTitle) {
    this.rootView = rootView;
    this.scheduleBelonging = scheduleBelonging;
    this.scheduleCreatorName = scheduleCreatorName;
    this.scheduleDate = scheduleDate;
    this.scheduleSearchRootView = scheduleSearchRootView;
    this.scheduleTitle = scheduleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived LayoutParams and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the item root as the inflater's return value. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_schedule_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleSearchBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.scheduleBelonging;
      ImageView scheduleBelonging = rootView.findViewById(id);
      if (scheduleBelonging == null) {
        break missingId;
      }

      id = R.id.scheduleCreatorName;
      TextView scheduleCreatorName = rootView.findViewById(id);
      if (scheduleCreatorName == null) {
        break missingId;
      }

      id = R.id.scheduleDate;
      TextView scheduleDate = rootView.findViewById(id);
      if (scheduleDate == null) {
        break missingId;
      }

      // The cast follows three lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after those three views are found.
      ConstraintLayout scheduleSearchRootView = (ConstraintLayout) rootView;

      id = R.id.scheduleTitle;
      TextView scheduleTitle = rootView.findViewById(id);
      if (scheduleTitle == null) {
        break missingId;
      }

      return new ItemScheduleSearchBinding((ConstraintLayout) rootView, scheduleBelonging,
          scheduleCreatorName, scheduleDate, scheduleSearchRootView, scheduleTitle);
    }
    // For example, if scheduleCreatorName is missing, id holds its ID here, so the message names
    // it and scheduleDate and scheduleTitle are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
