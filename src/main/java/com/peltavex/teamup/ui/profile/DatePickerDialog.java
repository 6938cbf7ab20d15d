/*
 * Shows a modal dialog with year, month and day number pickers, seeded from the values given to
 * setDate, and reports the chosen date as a string to a DatePickListener. onCreate builds the
 * pickers. Year and month changes call setMaxDate, which uses a shared Calendar to resize the day
 * picker to that month's length. show stores the listener before the dialog appears. confirm
 * formats the picker values for the listener, and both buttons dismiss. A boolean resource decides
 * whether the year is shown and included in the result.
 */
package com.peltavex.teamup.ui.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindBool;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltavex.teamup.R;

import java.util.Calendar;
import java.util.Locale;

import net.simonvt.numberpicker.NumberPicker;

/**
 * Dialog for picking date (int year, int month, int day)
 */

public class DatePickerDialog extends Dialog {
    /**
     * Copied into the pickers only in onCreate, which runs on the first show, so setDate must be
     * called before then. Month is 1-based to match the 1..12 month picker.
     */
    private int mDay;
    private int mMonth;
    private int mYear;

    @BindView(R.id.profile_edit_insert_birth_year_picker)
    NumberPicker vYearPicker;
    @BindView(R.id.profile_edit_insert_birth_month_picker)
    NumberPicker vMonthPicker;
    @BindView(R.id.profile_edit_insert_birth_day_picker)
    NumberPicker vDayPicker;
    @BindView(R.id.profile_edit_insert_cancel)
    TextView vCancel;
    @BindView(R.id.profile_edit_insert_confirm)
    TextView vConfirm;
    /**
     * Filled from a boolean resource during binding. When false, the year picker is hidden and the
     * result string has no year.
     */
    @BindBool(R.bool.contains_year_in_birthday)
    boolean containsYear;

    private boolean mIsLunar = false;

    /**
     * Scratch Calendar reused by every setMaxDate call; only its YEAR, MONTH and DAY_OF_MONTH
     * fields are set there.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Set by show(DatePickListener). It stays null if the dialog is shown through the plain
     * Dialog.show(), and then confirm only dismisses.
     */
    private DatePickListener mDatePickListener;

    /**
     * Receives the confirmed date as yyyy-MM-dd, or as MM-dd when the year is left out.
     */
    public interface DatePickListener {
        void onConfirmed(String date);
    }

    public DatePickerDialog(Context context) {
        super(context);
    }

    public DatePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DatePickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh LayoutParams replaces the window's attributes and dims the content behind the
        // dialog by a factor of 0.8.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);
        // Must run before setContentView, because Android rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.profile_edit_insert_birth_layout);
        // Must follow setContentView, since the binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);

        vYearPicker.setMinValue(1900);
        vYearPicker.setMaxValue(2050);
        vYearPicker.setValue(mYear);
        vYearPicker.setFocusable(true);
        vYearPicker.setFocusableInTouchMode(true);
        vYearPicker.setFormatter(new NumberPicker.DateFormatter(1));
        // A new year can change February's length, so the day range is recomputed with the month
        // picker's current value.
        vYearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setMaxDate(newVal, vMonthPicker.getValue());
            }
        });

        vMonthPicker.setMinValue(1);
        vMonthPicker.setMaxValue(12);
        vMonthPicker.setValue(mMonth);
        vMonthPicker.setFocusable(true);
        vMonthPicker.setFocusableInTouchMode(true);
        vMonthPicker.setFormatter(new NumberPicker.DateFormatter(2));
        vMonthPicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                setMaxDate(vYearPicker.getValue(), newVal));

        vDayPicker.setMinValue(1);
        // The day range is set before the day value, so mDay is applied against the length of the
        // seeded month.
        setMaxDate(mYear, mMonth);
        vDayPicker.setValue(mDay);
        vDayPicker.setFocusable(true);
        vDayPicker.setFocusableInTouchMode(true);
        vDayPicker.setFormatter(new NumberPicker.DateFormatter(3));

        // The year picker is only hidden, and its value still feeds setMaxDate. February's length
        // therefore still follows the seeded year.
        if (!containsYear) {
            vYearPicker.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the day picker's maximum to the number of days in the given month, converting the
     * 1-based month to Calendar's 0-based field. For example, (2024, 2) gives 29 and (2023, 2)
     * gives 28.
     */
    private void setMaxDate(int year, int month) {
        // Day goes to 1 first. Otherwise a leftover day such as 31 would roll April over into May,
        // and May's 31 days would be reported.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        vDayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * Stores the listener before showing, so confirm can reach it.
     */
    public void show(DatePickListener datePickListener) {
        mDatePickListener = datePickListener;
        super.show();
    }

    public void setDate(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
    }

    public void setLunar(boolean is) {
        mIsLunar = is;
    }

    /**
     * Replaces Dialog.cancel with a plain dismiss. The cancel button and any framework call to
     * cancel() close the dialog without notifying the listener.
     */
    @Override
    @OnClick(R.id.profile_edit_insert_cancel)
    public void cancel() {
        dismiss();
    }

    /**
     * Passes the current picker values to the listener when one is set, then dismisses in every
     * case.
     */
    @OnClick(R.id.profile_edit_insert_confirm)
    public void confirm() {
        if (mDatePickListener != null) {
            mDatePickListener.onConfirmed(formattedBirthday());
        }

        dismiss();
    }

    /**
     * Zero-pads each part. Year 2024, month 3, day 7 gives 2024-03-07, or 03-07 when containsYear
     * is false.
     */
    private String formattedBirthday() {
        return containsYear
                ? String.format(Locale.getDefault(), "%04d-%02d-%02d",
                vYearPicker.getValue(),
                vMonthPicker.getValue(),
                vDayPicker.getValue())
                : String.format(Locale.getDefault(), "%02d-%02d",
                vMonthPicker.getValue(),
                vDayPicker.getValue());
    }
}
