/*
 * Binds the calendar_day_item layout, a ConstraintLayout root holding the day_dot image and the
 * day_text label, so a calendar cell can be filled without searching its tree again.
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

public final class CalendarDayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dayDot;

  @NonNull
  public final TextView dayText;

  private CalendarDayItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dayDot,
      @NonNull TextView dayText) {
    this.rootView = rootView;
    this.dayDot = dayDot;
    this.dayText = dayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the cell joins a parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.calendar_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayItemBinding bind(@NonNull View rootView) {
    // Both lookups must succeed; day_dot is checked first, so when both are absent the error names
    // day_dot.
    int id;
    missingId: {
      id = R.id.day_dot;
      ImageView dayDot = (ImageView) rootView.findViewById(id);
      if (dayDot == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextView dayText = (TextView) rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      // The root is cast, not searched, so it must be a ConstraintLayout or the call throws
      // ClassCastException.
      return new CalendarDayItemBinding((ConstraintLayout) rootView, dayDot, dayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
