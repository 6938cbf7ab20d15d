/*
 * Binds the profile_edit_insert_birth_layout: three NumberPicker widgets for day, month and year,
 * plus cancel and confirm text views, under a LinearLayout root. inflate creates the tree and
 * passes it to bind. bind checks the ids in the order day, month, year, cancel, confirm, and
 * returns a binding only if all five are found. Picker ranges, values and click handling are not
 * set here; whoever holds the binding configures them through the public fields.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

import net.simonvt.numberpicker.NumberPicker;

public final class ProfileEditInsertBirthLayoutBinding implements ViewBinding {
  /**
   * Private so that the root is reached only through getRoot, whose return type is narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker profileEditInsertBirthDayPicker;

  @NonNull
  public final NumberPicker profileEditInsertBirthMonthPicker;

  @NonNull
  public final NumberPicker profileEditInsertBirthYearPicker;

  @NonNull
  public final TextView profileEditInsertCancel;

  @NonNull
  public final TextView profileEditInsertConfirm;

  private ProfileEditInsertBirthLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker profileEditInsertBirthDayPicker,
      @NonNull NumberPicker profileEditInsertBirthMonthPicker,
      @NonNull NumberPicker profileEditInsertBirthYearPicker,
      @NonNull TextView profileEditInsertCancel, @NonNull TextView profileEditInsertConfirm) {
    this.rootView = rootView;
    this.profileEditInsertBirthDayPicker = profileEditInsertBirthDayPicker;
    this.profileEditInsertBirthMonthPicker = profileEditInsertBirthMonthPicker;
    this.profileEditInsertBirthYearPicker = profileEditInsertBirthYearPicker;
    this.profileEditInsertCancel = profileEditInsertCancel;
    this.profileEditInsertConfirm = profileEditInsertConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditInsertBirthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no layout params
    // from a parent and is not in any view hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditInsertBirthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the addView below decides attachment. When attachToParent is
    // true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.profile_edit_insert_birth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditInsertBirthLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Because id is reassigned before each lookup, a break leaves it on the view that failed. For
    // example, if all three pickers are found but profile_edit_insert_cancel is missing, the
    // thrown message names the cancel id, even if the confirm view is missing too.
    missingId: {
      id = R.id.profile_edit_insert_birth_day_picker;
      NumberPicker profileEditInsertBirthDayPicker = rootView.findViewById(id);
      if (profileEditInsertBirthDayPicker == null) {
        break missingId;
      }

      id = R.id.profile_edit_insert_birth_month_picker;
      NumberPicker profileEditInsertBirthMonthPicker = rootView.findViewById(id);
      if (profileEditInsertBirthMonthPicker == null) {
        break missingId;
      }

      id = R.id.profile_edit_insert_birth_year_picker;
      NumberPicker profileEditInsertBirthYearPicker = rootView.findViewById(id);
      if (profileEditInsertBirthYearPicker == null) {
        break missingId;
      }

      id = R.id.profile_edit_insert_cancel;
      TextView profileEditInsertCancel = rootView.findViewById(id);
      if (profileEditInsertCancel == null) {
        break missingId;
      }

      id = R.id.profile_edit_insert_confirm;
      TextView profileEditInsertConfirm = rootView.findViewById(id);
      if (profileEditInsertConfirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type fails with a
      // ClassCastException here rather than at a later use.
      return new ProfileEditInsertBirthLayoutBinding((LinearLayout) rootView,
          profileEditInsertBirthDayPicker, profileEditInsertBirthMonthPicker,
          profileEditInsertBirthYearPicker, profileEditInsertCancel, profileEditInsertConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
