// Stand-in for the calendarview2 library (CalendarView2), which no registry here serves.
package com.seldavel.calendarview2;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavel.calendarview2.format.DateFormatDayFormatter;
import com.seldavel.calendarview2.format.DayFormatter;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A month grid (weeks from Sunday) under a title with buttons to the previous and next month.
 * Taps select days: one day in single mode (1); in range mode (3) a first day, then a second one
 * that completes the range; a tap on the only selected day deselects it. Mode 0 ignores taps.
 */
public class CalendarView2 extends LinearLayout {
    private static final int SELECTION_MODE_NONE = 0;
    private static final int SELECTION_MODE_SINGLE = 1;
    private static final int SELECTION_MODE_RANGE = 3;

    private static final int SELECTED_COLOR = 0xFF3F7FD9;

    private final DayFormatter dayFormatter = new DateFormatDayFormatter();
    private final TextView title;
    private final TextView[] cells = new TextView[42];
    private final List<CalendarDay> selected = new ArrayList<>();
    private YearMonth month = YearMonth.now();
    private int selectionMode = SELECTION_MODE_SINGLE;
    private OnDateSelectedListener dateListener;
    private OnRangeSelectedListener rangeListener;

    public CalendarView2(Context context) {
        this(context, null);
    }

    public CalendarView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = addRow();
        TextView previous = addCell(header, "<");
        title = addCell(header, "");
        ((LayoutParams) title.getLayoutParams()).weight = 5;
        TextView next = addCell(header, ">");
        previous.setOnClickListener(v -> showMonth(month.minusMonths(1)));
        next.setOnClickListener(v -> showMonth(month.plusMonths(1)));
        LinearLayout weekDays = addRow();
        for (int i = 0; i < 7; i++) {
            addCell(weekDays, DayOfWeek.SUNDAY.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault()));
        }
        for (int week = 0; week < 6; week++) {
            LinearLayout row = addRow();
            for (int day = 0; day < 7; day++) {
                TextView cell = addCell(row, "");
                cell.setOnClickListener(v -> onDayClicked((CalendarDay) v.getTag()));
                cells[week * 7 + day] = cell;
            }
        }
        showMonth(month);
    }

    public int getSelectionMode() {
        return selectionMode;
    }

    /** Changing the mode drops the selection. */
    public void setSelectionMode(int mode) {
        if (mode != selectionMode) {
            selectionMode = mode;
            clearSelection();
        }
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        rangeListener = listener;
    }

    /** Drops the selection without telling the listeners. */
    public void clearSelection() {
        selected.clear();
        showMonth(month);
    }

    private void onDayClicked(CalendarDay day) {
        if (day == null || selectionMode == SELECTION_MODE_NONE) {
            return;
        }
        boolean wasOnlySelected = selected.size() == 1 && selected.contains(day);
        if (selectionMode == SELECTION_MODE_RANGE && selected.size() == 1 && !wasOnlySelected) {
            LocalDate from = selected.get(0).localDate;
            LocalDate to = day.localDate;
            if (to.isBefore(from)) {
                LocalDate swap = from;
                from = to;
                to = swap;
            }
            selected.clear();
            for (LocalDate date = from; !date.isAfter(to); date = date.plusDays(1)) {
                selected.add(new CalendarDay(date));
            }
            showMonth(month);
            if (rangeListener != null) {
                rangeListener.onRangeSelected(this, new ArrayList<>(selected));
            }
            return;
        }
        selected.clear();
        if (!wasOnlySelected) {
            selected.add(day);
        }
        showMonth(month);
        if (dateListener != null) {
            dateListener.onDateSelected(this, day, !wasOnlySelected);
        }
    }

    private void showMonth(YearMonth shown) {
        month = shown;
        title.setText(shown.format(DateTimeFormatter.ofPattern("LLLL yyyy", Locale.getDefault())));
        LocalDate first = shown.atDay(1);
        LocalDate gridStart = first.minusDays(first.getDayOfWeek().getValue() % 7);
        for (int i = 0; i < cells.length; i++) {
            LocalDate date = gridStart.plusDays(i);
            boolean inMonth = YearMonth.from(date).equals(shown);
            CalendarDay day = inMonth ? new CalendarDay(date) : null;
            boolean isSelected = inMonth && selected.contains(day);
            TextView cell = cells[i];
            cell.setTag(day);
            cell.setText(inMonth ? dayFormatter.format(day) : "");
            cell.setBackgroundColor(isSelected ? SELECTED_COLOR : Color.TRANSPARENT);
            cell.setTextColor(isSelected ? Color.WHITE : Color.DKGRAY);
        }
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        return row;
    }

    private TextView addCell(LinearLayout row, String text) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        return cell;
    }
}
