/*
 * Gives typed access to the views of the schedule detail layout. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up each required view by id, stops at the
 * first one it cannot find, and otherwise passes every reference to the private constructor. The
 * resulting object holds only final references captured at bind time. Callers show the tree
 * through getRoot and reach its children through the public fields.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

/**
 * Instances come only from bind, because the constructor is private. Every reference field is
 * non-null once an instance exists.
 */
public final class ActivityScheduleDetailBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind stores this same object in scheduleDetail as well, so both
     * fields refer to one ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descriptionEdit;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView headerUserName;

    @NonNull
    public final JRCircleImageView headerUserProfileImage;

    /**
     * Typed as a plain View, so any view class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View repeatDivider;

    @NonNull
    public final ImageView scheduleBelongingType;

    @NonNull
    public final TextView scheduleDate;

    /**
     * Not looked up by id. It is the root view itself, cast, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout scheduleDetail;

    @NonNull
    public final TextView schedulePlace;

    @NonNull
    public final TextView schedulePlaceEdit;

    @NonNull
    public final TextView scheduleRepeatInfo;

    @NonNull
    public final TextView scheduleTitle;

    @NonNull
    public final TextView scheduleWriter;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView usersEdit;

    @NonNull
    public final TextView usersTitle;

    private ActivityScheduleDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descriptionEdit,
                                          @NonNull LinearLayout header, @NonNull TextView headerUserName,
                                          @NonNull JRCircleImageView headerUserProfileImage, @NonNull View repeatDivider,
                                          @NonNull ImageView scheduleBelongingType, @NonNull TextView scheduleDate,
                                          @NonNull ConstraintLayout scheduleDetail, @NonNull TextView schedulePlace,
                                          @NonNull TextView schedulePlaceEdit, @NonNull TextView scheduleRepeatInfo,
                                          @NonNull TextView scheduleTitle, @NonNull TextView scheduleWriter,
                                          @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
                                          @NonNull TextView usersEdit, @NonNull TextView usersTitle) {
        // Plain field copies with no checks. bind is what guarantees each argument is non-null.
        this.rootView = rootView;
        this.descriptionEdit = descriptionEdit;
        this.header = header;
        this.headerUserName = headerUserName;
        this.headerUserProfileImage = headerUserProfileImage;
        this.repeatDivider = repeatDivider;
        this.scheduleBelongingType = scheduleBelongingType;
        this.scheduleDate = scheduleDate;
        this.scheduleDetail = scheduleDetail;
        this.schedulePlace = schedulePlace;
        this.schedulePlaceEdit = schedulePlaceEdit;
        this.scheduleRepeatInfo = scheduleRepeatInfo;
        this.scheduleTitle = scheduleTitle;
        this.scheduleWriter = scheduleWriter;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.usersEdit = usersEdit;
        this.usersTitle = usersTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached. The
        // caller must place it in a window or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScheduleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root itself. A non-null
        // parent still supplies layout params. Attaching is done explicitly below.
        View root = inflater.inflate(R.layout.activity_schedule_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since parent is
            // dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScheduleDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id in id before calling findViewById. On a break, id therefore
        // names exactly the view that was missing. The checks run in this order, and only the
        // first absent view is reported.
        missingId: {
            id = R.id.description_edit;
            TextView descriptionEdit = rootView.findViewById(id);
            if (descriptionEdit == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.header_user_name;
            TextView headerUserName = rootView.findViewById(id);
            if (headerUserName == null) {
                break missingId;
            }

            id = R.id.header_user_profile_image;
            // The generic findViewById result is cast on assignment. A view with this id but of
            // another class throws ClassCastException rather than taking the missing-id path.
            JRCircleImageView headerUserProfileImage = rootView.findViewById(id);
            if (headerUserProfileImage == null) {
                break missingId;
            }

            id = R.id.repeatDivider;
            View repeatDivider = rootView.findViewById(id);
            if (repeatDivider == null) {
                break missingId;
            }

            id = R.id.scheduleBelongingType;
            ImageView scheduleBelongingType = rootView.findViewById(id);
            if (scheduleBelongingType == null) {
                break missingId;
            }

            id = R.id.schedule_date;
            TextView scheduleDate = rootView.findViewById(id);
            if (scheduleDate == null) {
                break missingId;
            }

            // No null check is needed here. The cast throws ClassCastException if the layout root
            // is not a ConstraintLayout.
            ConstraintLayout scheduleDetail = (ConstraintLayout) rootView;

            id = R.id.schedule_place;
            TextView schedulePlace = rootView.findViewById(id);
            if (schedulePlace == null) {
                break missingId;
            }

            id = R.id.schedule_place_edit;
            TextView schedulePlaceEdit = rootView.findViewById(id);
            if (schedulePlaceEdit == null) {
                break missingId;
            }

            id = R.id.schedule_repeat_info;
            TextView scheduleRepeatInfo = rootView.findViewById(id);
            if (scheduleRepeatInfo == null) {
                break missingId;
            }

            id = R.id.schedule_title;
            TextView scheduleTitle = rootView.findViewById(id);
            if (scheduleTitle == null) {
                break missingId;
            }

            id = R.id.schedule_writer;
            TextView scheduleWriter = rootView.findViewById(id);
            if (scheduleWriter == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            // This id constant comes from com.peltavex.teamup.hshi.R, not com.peltavex.teamup.R. The toolbar
            // in the layout must carry that id to be found.
            id = com.peltavex.teamup.hshi.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.users_edit;
            TextView usersEdit = rootView.findViewById(id);
            if (usersEdit == null) {
                break missingId;
            }

            id = R.id.users_title;
            TextView usersTitle = rootView.findViewById(id);
            if (usersTitle == null) {
                break missingId;
            }

            // Uses the same cast of rootView, so rootView and scheduleDetail hold one object.
            return new ActivityScheduleDetailBinding((ConstraintLayout) rootView, descriptionEdit, header,
                    headerUserName, headerUserProfileImage, repeatDivider, scheduleBelongingType, scheduleDate,
                    scheduleDetail, schedulePlace, schedulePlaceEdit, scheduleRepeatInfo, scheduleTitle, scheduleWriter,
                    scrollView, toolbar, usersEdit, usersTitle);
        }
        // Reached only through a break. Turns the numeric id into its resource name, such as
        // com.peltavex.teamup:id/schedule_title, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as an unchecked NullPointerException, so nothing forces callers to
        // catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
