/*
 * Binds the message-search layout, a TextView and a ListView under a RelativeLayout root, into
 * typed fields. The inflate methods read the layout and delegate to bind. bind looks up
 * message_search_empty and then message_search_listview. It throws a NullPointerException naming
 * the first one missing.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

/**
 * The two children and the root are held as final references, set once through the private
 * constructor.
 */
public final class MessageSearchFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView messageSearchEmpty;

    /**
     * A plain ListView, so rows come from whatever ListAdapter a caller sets on it.
     */
    @NonNull
    public final ListView messageSearchListview;

    private MessageSearchFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView messageSearchEmpty, @NonNull ListView messageSearchListview) {
        this.rootView = rootView;
        this.messageSearchEmpty = messageSearchEmpty;
        this.messageSearchListview = messageSearchListview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    @CheckResult
    public static MessageSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @CheckResult
    public static MessageSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for LayoutParams even when attach is false; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.message_search_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @CheckResult
    public static MessageSearchFragmentBinding bind(@NonNull View rootView) {
        // id keeps the value of the last lookup attempted, which is what the failure path reports.
        int id;
        // A break lands just after the block. For example, a layout with the ListView but no
        // message_search_empty exits on the first check, with id == R.id.message_search_empty.
        missingId: {
            id = R.id.message_search_empty;
            TextView messageSearchEmpty = rootView.findViewById(id);
            if (messageSearchEmpty == null) {
                break missingId;
            }

            id = R.id.message_search_listview;
            ListView messageSearchListview = rootView.findViewById(id);
            if (messageSearchListview == null) {
                break missingId;
            }

            // Both children are non-null here. The root is cast to RelativeLayout, which throws
            // ClassCastException for any other root type.
            return new MessageSearchFragmentBinding((RelativeLayout) rootView, messageSearchEmpty,
                    messageSearchListview);
        }
        // The message combines the fixed prefix with the resource name, so the failing id is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
