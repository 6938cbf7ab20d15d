/*
 * Binds the attached-vote layout, a RelativeLayout root holding an ImageView and two TextViews,
 * into typed fields. The inflate methods read the layout resource and delegate to bind. bind looks
 * up removeVoteBtn, voteContent and voteTitle in that order. It either builds the binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

/**
 * Every field is final and set once in the private constructor, so a binding never changes which
 * views it points to.
 */
public final class LayoutVoteAttachedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Aliases the root view itself; bind takes it from the cast root, not from findViewById.
     */
    @NonNull
    public final RelativeLayout attachedVoteView;

    @NonNull
    public final ImageView removeVoteBtn;

    @NonNull
    public final TextView voteContent;

    @NonNull
    public final TextView voteTitle;

    private LayoutVoteAttachedBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout attachedVoteView, @NonNull ImageView removeVoteBtn,
            @NonNull TextView voteContent, @NonNull TextView voteTitle) {
        this.rootView = rootView;
        this.attachedVoteView = attachedVoteView;
        this.removeVoteBtn = removeVoteBtn;
        this.voteContent = voteContent;
        this.voteTitle = voteTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    @CheckResult
    public static LayoutVoteAttachedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @CheckResult
    public static LayoutVoteAttachedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so the inflater can create parent-typed
        // LayoutParams; the add, when asked for, happens separately on the next lines.
        View root = inflater.inflate(R.layout.layout_vote_attached, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @CheckResult
    public static LayoutVoteAttachedBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out with id left at that view's id. For example, a layout that
        // has removeVoteBtn and voteContent but no voteTitle exits with id == R.id.voteTitle.
        missingId: {
            RelativeLayout attachedVoteView = (RelativeLayout) rootView;

            id = R.id.removeVoteBtn;
            ImageView removeVoteBtn = rootView.findViewById(id);
            if (removeVoteBtn == null) {
                break missingId;
            }

            id = R.id.voteContent;
            TextView voteContent = rootView.findViewById(id);
            if (voteContent == null) {
                break missingId;
            }

            id = R.id.voteTitle;
            TextView voteTitle = rootView.findViewById(id);
            if (voteTitle == null) {
                break missingId;
            }

            // Reached only when all three children are non-null, which matches the @NonNull
            // fields.
            return new LayoutVoteAttachedBinding((RelativeLayout) rootView, attachedVoteView,
                    removeVoteBtn, voteContent, voteTitle);
        }
        // Converts the failing id to its resource name, so the message tells which child the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
