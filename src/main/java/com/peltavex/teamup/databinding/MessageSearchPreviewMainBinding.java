/*
 * Binds the message-search preview layout, a ListView and a Toolbar under a LinearLayout root,
 * into typed fields. The inflate methods read the layout and delegate to bind. bind checks
 * message_search_view_list first and toolbar second. It throws a NullPointerException naming the
 * first one missing.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

/**
 * Holds only final view references, set once through the private constructor.
 */
public final class MessageSearchPreviewMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A plain ListView; its rows depend on whatever adapter a caller sets on it.
     */
    @NonNull
    public final ListView messageSearchViewList;

    @NonNull
    public final Toolbar toolbar;

    private MessageSearchPreviewMainBinding(@NonNull LinearLayout rootView,
            @NonNull ListView messageSearchViewList, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.messageSearchViewList = messageSearchViewList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    @CheckResult
    public static MessageSearchPreviewMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @CheckResult
    public static MessageSearchPreviewMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams even with attach false; attaching is left to the check
        // just below.
        View root = inflater.inflate(R.layout.message_search_preview_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @CheckResult
    public static MessageSearchPreviewMainBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress for the error message built after the block.
        int id;
        missingId: {
            id = R.id.message_search_view_list;
            ListView messageSearchViewList = rootView.findViewById(id);
            if (messageSearchViewList == null) {
                break missingId;
            }

            // The toolbar id comes from com.peltavex.teamup.hshi.R, while the list id comes from
            // com.peltavex.teamup.R.
            id = com.peltavex.teamup.hshi.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The root is cast to LinearLayout, which
            // throws ClassCastException for any other root type.
            return new MessageSearchPreviewMainBinding((LinearLayout) rootView,
                    messageSearchViewList, toolbar);
        }
        // The failing id's resource name goes into the message, so a missing toolbar reports the
        // toolbar id from com.peltavex.teamup.hshi.R.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
