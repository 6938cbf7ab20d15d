/*
 * Binds one message-search row layout, a LinearLayout root holding three TextViews, an ImageView
 * and a nested LinearLayout, into typed fields. The inflate methods read the layout and delegate
 * to bind. bind looks up the five children in a fixed order: content, layout, time, user name,
 * user profile. It either builds the binding or throws a NullPointerException naming the first one
 * absent. The binding holds nothing but these final view references.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

/**
 * Callers read and write the row's views through these fields instead of repeating findViewById
 * calls.
 */
public final class MessageSearchListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageSearchListItemContent;

    /**
     * Found by id, and findViewById also matches the root itself, so this may be the root or a
     * nested LinearLayout depending on where the id sits.
     */
    @NonNull
    public final LinearLayout messageSearchListItemLayout;

    @NonNull
    public final TextView messageSearchListItemTime;

    @NonNull
    public final TextView messageSearchListItemUserName;

    /**
     * An ImageView, so content is set through ImageView methods such as setImageDrawable or
     * setImageBitmap.
     */
    @NonNull
    public final ImageView messageSearchListItemUserProfile;

    /**
     * Private, so instances come only from bind, and each argument has passed a null check there.
     */
    private MessageSearchListItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView messageSearchListItemContent,
            @NonNull LinearLayout messageSearchListItemLayout,
            @NonNull TextView messageSearchListItemTime,
            @NonNull TextView messageSearchListItemUserName,
            @NonNull ImageView messageSearchListItemUserProfile) {
        this.rootView = rootView;
        this.messageSearchListItemContent = messageSearchListItemContent;
        this.messageSearchListItemLayout = messageSearchListItemLayout;
        this.messageSearchListItemTime = messageSearchListItemTime;
        this.messageSearchListItemUserName = messageSearchListItemUserName;
        this.messageSearchListItemUserProfile = messageSearchListItemUserProfile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    @CheckResult
    public static MessageSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @CheckResult
    public static MessageSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the row take LayoutParams of the parent's type while staying
        // detached unless attachToParent is true.
        View root = inflater.inflate(R.layout.message_search_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @CheckResult
    public static MessageSearchListItemBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup, so the failure path after the block can name it.
        int id;
        // The first null lookup breaks out and the later lookups are skipped. If the time view is
        // missing, the content and layout lookups succeed and id equals
        // R.id.message_search_list_item_time at the throw.
        missingId: {
            id = R.id.message_search_list_item_content;
            TextView messageSearchListItemContent = rootView.findViewById(id);
            if (messageSearchListItemContent == null) {
                break missingId;
            }

            id = R.id.message_search_list_item_layout;
            LinearLayout messageSearchListItemLayout = rootView.findViewById(id);
            if (messageSearchListItemLayout == null) {
                break missingId;
            }

            id = R.id.message_search_list_item_time;
            TextView messageSearchListItemTime = rootView.findViewById(id);
            if (messageSearchListItemTime == null) {
                break missingId;
            }

            id = R.id.message_search_list_item_user_name;
            TextView messageSearchListItemUserName = rootView.findViewById(id);
            if (messageSearchListItemUserName == null) {
                break missingId;
            }

            id = R.id.message_search_list_item_user_profile;
            ImageView messageSearchListItemUserProfile = rootView.findViewById(id);
            if (messageSearchListItemUserProfile == null) {
                break missingId;
            }

            // All five children are non-null here. The root must be a LinearLayout, or this cast
            // throws ClassCastException.
            return new MessageSearchListItemBinding((LinearLayout) rootView,
                    messageSearchListItemContent, messageSearchListItemLayout,
                    messageSearchListItemTime, messageSearchListItemUserName,
                    messageSearchListItemUserProfile);
        }
        // getResourceName gives the failing id's full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
