/*
 * Connects a DatePickerDialog to its layout. The constructor finds the three pickers and two
 * buttons in the given view tree, stores them in the dialog's fields, routes button clicks to
 * cancel and confirm, and reads the year flag from resources. unbind clears those fields and click
 * listeners and may be called once.
 */
package com.peltavex.teamup.ui.profile;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

import net.simonvt.numberpicker.NumberPicker;

public class DatePickerDialog_ViewBinding implements Unbinder {
  private DatePickerDialog target;

  private View cancelView;
  private View confirmView;

  public DatePickerDialog_ViewBinding(DatePickerDialog target) {
    // Searches the dialog window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DatePickerDialog_ViewBinding(final DatePickerDialog target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is of another type; the quoted text names the field
    // in that error.
    target.vYearPicker = Utils.findRequiredViewAsType(source, R.id.profile_edit_insert_birth_year_picker, "field 'vYearPicker'", NumberPicker.class);
    target.vMonthPicker = Utils.findRequiredViewAsType(source, R.id.profile_edit_insert_birth_month_picker, "field 'vMonthPicker'", NumberPicker.class);
    target.vDayPicker = Utils.findRequiredViewAsType(source, R.id.profile_edit_insert_birth_day_picker, "field 'vDayPicker'", NumberPicker.class);
    View view;
    view = Utils.findRequiredView(source, R.id.profile_edit_insert_cancel, "field 'vCancel' and method 'cancel'");
    target.vCancel = Utils.castView(view, R.id.profile_edit_insert_cancel, "field 'vCancel'", TextView.class);
    // Kept so unbind can later detach the click listener.
    cancelView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap does not call cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_edit_insert_confirm, "field 'vConfirm' and method 'confirm'");
    target.vConfirm = Utils.castView(view, R.id.profile_edit_insert_confirm, "field 'vConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });

    Context context = source.getContext();
    // Read through the source view's context, so the value matches the current resource
    // configuration.
    target.containsYear = context.getResources().getBoolean(R.bool.contains_year_in_birthday);
  }

  @Override
  public void unbind() {
    DatePickerDialog target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vYearPicker = null;
    target.vMonthPicker = null;
    target.vDayPicker = null;
    target.vCancel = null;
    target.vConfirm = null;

    // Detaching the listeners stops the views from holding a reference to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
