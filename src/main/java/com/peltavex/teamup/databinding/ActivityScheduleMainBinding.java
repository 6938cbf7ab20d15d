/*
 * Binds the layout that holds a calendar, an included month header, a list, a today button and a
 * toolbar. inflate builds the tree and calls bind. bind resolves every view by id, wraps the
 * included month header in its own binding, and throws naming the first required id it cannot
 * find. Only the calendar guideline may be absent, so it is the one field callers must null-check.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kizitonwose.calendarview.CalendarView;
import com.peltavex.teamup.R;

public final class ActivityScheduleMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Null when the inflated layout lacks R.id.calendarGuide. Every other field is non-null after
     * bind succeeds.
     */
    @Nullable
    public final Guideline calendarGuide;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final FloatingActionButton floatingMenu;

    /**
     * A nested binding rather than a View, so the included layout's root and children are reached
     * through it.
     */
    @NonNull
    public final CalendarMonthHeaderBinding monthHeader;

    @NonNull
    public final RecyclerView scheduleRecyclerView;

    @NonNull
    public final TextView selectedDay;

    @NonNull
    public final MaterialButton todayButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout toolbarDateLayout;

    @NonNull
    public final TextView toolbarTitle;

    private ActivityScheduleMainBinding(@NonNull ConstraintLayout rootView, @Nullable Guideline calendarGuide,
            @NonNull CalendarView calendarView, @NonNull FloatingActionButton floatingMenu,
            @NonNull CalendarMonthHeaderBinding monthHeader, @NonNull RecyclerView scheduleRecyclerView,
            @NonNull TextView selectedDay, @NonNull MaterialButton todayButton, @NonNull Toolbar toolbar,
            @NonNull LinearLayout toolbarDateLayout, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.calendarGuide = calendarGuide;
        this.calendarView = calendarView;
        this.floatingMenu = floatingMenu;
        this.monthHeader = monthHeader;
        this.scheduleRecyclerView = scheduleRecyclerView;
        this.selectedDay = selectedDay;
        this.todayButton = todayButton;
        this.toolbar = toolbar;
        this.toolbarDateLayout = toolbarDateLayout;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScheduleMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScheduleMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the root is returned directly. Attaching happens only
        // when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_schedule_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScheduleMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The guideline is optional and may be absent in some layout variants.
            Guideline calendarGuide = rootView.findViewById(R.id.calendarGuide);

            // id is first assigned here, because the guideline lookup above passes its id
            // directly. Each break follows an assignment, so Java's definite-assignment rule lets
            // the code after the block read id.
            id = R.id.calendarView;
            CalendarView calendarView = rootView.findViewById(id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.floatingMenu;
            FloatingActionButton floatingMenu = rootView.findViewById(id);
            if (floatingMenu == null) {
                break missingId;
            }

            id = R.id.monthHeader;
            View monthHeader = rootView.findViewById(id);
            if (monthHeader == null) {
                break missingId;
            }
            // Only reached when the included view exists. Any exception from the nested bind
            // propagates out of this method unchanged, not through missingId.
            CalendarMonthHeaderBinding bindingMonthHeader = CalendarMonthHeaderBinding.bind(monthHeader);

            id = R.id.scheduleRecyclerView;
            RecyclerView scheduleRecyclerView = rootView.findViewById(id);
            if (scheduleRecyclerView == null) {
                break missingId;
            }

            id = R.id.selectedDay;
            TextView selectedDay = rootView.findViewById(id);
            if (selectedDay == null) {
                break missingId;
            }

            id = R.id.todayButton;
            MaterialButton todayButton = rootView.findViewById(id);
            if (todayButton == null) {
                break missingId;
            }

            // Uses the id constant from com.peltavex.teamup.hshi.R rather than the app's own R.
            id = com.peltavex.teamup.hshi.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarDateLayout;
            LinearLayout toolbarDateLayout = rootView.findViewById(id);
            if (toolbarDateLayout == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = rootView.findViewById(id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout. A different root type throws
            // ClassCastException here, after all lookups have succeeded.
            return new ActivityScheduleMainBinding((ConstraintLayout) rootView, calendarGuide, calendarView,
                    floatingMenu, bindingMonthHeader, scheduleRecyclerView, selectedDay, todayButton, toolbar,
                    toolbarDateLayout, toolbarTitle);
        }
        // Builds the message from the resource name of the last id tried, which is the missing
        // one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
