/*
 * Gives typed references to the views of activity_schedule_repeat: text views, two arrow images
 * and a toolbar. inflate creates the tree and delegates to bind. bind requires all nine child
 * views and throws on the first missing one, naming its id. On success it yields an immutable
 * holder whose getRoot returns the layout root.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

/**
 * Holds no state beyond the final view references, which the private constructor sets once.
 */
public final class ActivityScheduleRepeatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView repeatEnd;

    @NonNull
    public final ImageView repeatEndArrow;

    @NonNull
    public final TextView repeatEndTitle;

    @NonNull
    public final TextView repeatInfo;

    @NonNull
    public final ImageView repeatInfoArrow;

    @NonNull
    public final TextView repeatInfoTitle;

    @NonNull
    public final TextView repeatType;

    @NonNull
    public final TextView repeatTypeTitle;

    @NonNull
    public final Toolbar toolbar;

    private ActivityScheduleRepeatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView repeatEnd,
            @NonNull ImageView repeatEndArrow, @NonNull TextView repeatEndTitle, @NonNull TextView repeatInfo,
            @NonNull ImageView repeatInfoArrow, @NonNull TextView repeatInfoTitle, @NonNull TextView repeatType,
            @NonNull TextView repeatTypeTitle, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.repeatEnd = repeatEnd;
        this.repeatEndArrow = repeatEndArrow;
        this.repeatEndTitle = repeatEndTitle;
        this.repeatInfo = repeatInfo;
        this.repeatInfoArrow = repeatInfoArrow;
        this.repeatInfoTitle = repeatInfoTitle;
        this.repeatType = repeatType;
        this.repeatTypeTitle = repeatTypeTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScheduleRepeatBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent: the root gets no layout params from a container
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScheduleRepeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_schedule_repeat, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true, since it is
            // dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScheduleRepeatBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in declared order. For example, if both repeatInfo and repeatType were
        // absent, the exception would name repeatInfo only, because its break comes first.
        missingId: {
            id = R.id.repeatEnd;
            TextView repeatEnd = rootView.findViewById(id);
            if (repeatEnd == null) {
                break missingId;
            }

            id = R.id.repeatEndArrow;
            // The assignment casts the result to ImageView. A different view class with this id
            // throws ClassCastException instead of reaching the missing-id message.
            ImageView repeatEndArrow = rootView.findViewById(id);
            if (repeatEndArrow == null) {
                break missingId;
            }

            id = R.id.repeatEndTitle;
            TextView repeatEndTitle = rootView.findViewById(id);
            if (repeatEndTitle == null) {
                break missingId;
            }

            id = R.id.repeatInfo;
            TextView repeatInfo = rootView.findViewById(id);
            if (repeatInfo == null) {
                break missingId;
            }

            id = R.id.repeatInfoArrow;
            ImageView repeatInfoArrow = rootView.findViewById(id);
            if (repeatInfoArrow == null) {
                break missingId;
            }

            id = R.id.repeatInfoTitle;
            TextView repeatInfoTitle = rootView.findViewById(id);
            if (repeatInfoTitle == null) {
                break missingId;
            }

            id = R.id.repeatType;
            TextView repeatType = rootView.findViewById(id);
            if (repeatType == null) {
                break missingId;
            }

            id = R.id.repeatTypeTitle;
            TextView repeatTypeTitle = rootView.findViewById(id);
            if (repeatTypeTitle == null) {
                break missingId;
            }

            // The toolbar id comes from com.peltavex.teamup.hshi.R, not com.peltavex.teamup.R.
            id = com.peltavex.teamup.hshi.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null. The root cast assumes the
            // layout root is a ConstraintLayout.
            return new ActivityScheduleRepeatBinding((ConstraintLayout) rootView, repeatEnd, repeatEndArrow,
                    repeatEndTitle, repeatInfo, repeatInfoArrow, repeatInfoTitle, repeatType, repeatTypeTitle, toolbar);
        }
        // id still holds the value set just before the failing lookup, so the resource name
        // matches the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
