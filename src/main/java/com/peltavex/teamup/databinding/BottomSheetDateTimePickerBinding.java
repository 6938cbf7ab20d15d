/*
 * Binds the bottom_sheet_date_time_picker layout: cancel and confirm buttons, a container, a
 * divider and six NumberPicker wheels named year, month, day, noon, hour and minute. bind checks
 * each required view in field order and constructs the binding only once all ten children are
 * found. The first absent child aborts with a NullPointerException naming its ID. The root is a
 * ConstraintLayout, and the wheels and buttons are exposed as final fields for a caller to
 * configure and read.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class BottomSheetDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dateTimeCancel;

  @NonNull
  public final Button dateTimeConfirm;

  @NonNull
  public final LinearLayout dateTimePickerContainer;

  @NonNull
  public final NumberPicker dayPicker;

  @NonNull
  public final View divider;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final NumberPicker noonPicker;

  @NonNull
  public final NumberPicker yearPicker;

  private BottomSheetDateTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dateTimeCancel, @NonNull Button dateTimeConfirm,
      @NonNull LinearLayout dateTimePickerContainer, @NonNull NumberPicker dayPicker,
      @NonNull View divider, @NonNull NumberPicker hourPicker, @NonNull NumberPicker minutePicker,
      @NonNull NumberPicker monthPicker, @NonNull NumberPicker noonPicker,
      @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.dateTimeCancel = dateTimeCancel;
    this.dateTimeConfirm = dateTimeConfirm;
    this.dateTimePickerContainer = dateTimePickerContainer;
    this.dayPicker = dayPicker;
    this.divider = divider;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.monthPicker = monthPicker;
    this.noonPicker = noonPicker;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the ConstraintLayout root pick up LayoutParams from it,
    // even though attachment waits for the addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDateTimePickerBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it still holds the ID of the view that
    // was not found; the lookups run in the same order as the fields.
    int id;
    missingId: {
      // Most IDs here come from com.peltavex.teamup.hshi.R, while dateTimePickerContainer and the
      // layout use com.peltavex.teamup.R. A lookup finds a view only if the inflated layout carries
      // that exact ID value.
      id = com.peltavex.teamup.hshi.R.id.dateTimeCancel;
      Button dateTimeCancel = (Button) rootView.findViewById(id);
      if (dateTimeCancel == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.dateTimeConfirm;
      Button dateTimeConfirm = (Button) rootView.findViewById(id);
      if (dateTimeConfirm == null) {
        break missingId;
      }

      id = R.id.dateTimePickerContainer;
      LinearLayout dateTimePickerContainer = (LinearLayout) rootView.findViewById(id);
      if (dateTimePickerContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.dayPicker;
      // Each NumberPicker cast requires the found view to be a NumberPicker or subclass; a view of
      // another type with the same ID throws ClassCastException instead of the missing-ID error.
      NumberPicker dayPicker = (NumberPicker) rootView.findViewById(id);
      if (dayPicker == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.divider;
      // Typed as plain View, so no cast is applied and any view type carrying this ID is accepted.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.hourPicker;
      NumberPicker hourPicker = (NumberPicker) rootView.findViewById(id);
      if (hourPicker == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.minutePicker;
      NumberPicker minutePicker = (NumberPicker) rootView.findViewById(id);
      if (minutePicker == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.monthPicker;
      NumberPicker monthPicker = (NumberPicker) rootView.findViewById(id);
      if (monthPicker == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noonPicker;
      NumberPicker noonPicker = (NumberPicker) rootView.findViewById(id);
      if (noonPicker == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.yearPicker;
      NumberPicker yearPicker = (NumberPicker) rootView.findViewById(id);
      if (yearPicker == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast to ConstraintLayout fails if
      // the root is of another type.
      return new BottomSheetDateTimePickerBinding((ConstraintLayout) rootView, dateTimeCancel,
          dateTimeConfirm, dateTimePickerContainer, dayPicker, divider, hourPicker, minutePicker,
          monthPicker, noonPicker, yearPicker);
    }
    // The message carries the resource entry name rather than the field name, so a missing
    // yearPicker is reported as an ID ending in id/yearPicker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
