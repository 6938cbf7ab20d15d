/*
 * Wraps an inflated tag-editor view tree and exposes its ConstraintLayout root, a Guideline, a
 * RecyclerView and a LinearLayout as typed final fields, so callers look each view up only once.
 * Both inflate methods read the layout resource and hand the resulting root to bind. bind resolves
 * the three children by id, in a fixed order, and builds the binding only when all are found. If
 * one is absent it throws a NullPointerException naming that resource.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

/**
 * Design view class of layout_post_editor_tags.xml
 */
public final class LayoutPostEditorTagsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind casts the root into this field rather than finding it by id.
     */
    @NonNull
    public final ConstraintLayout postEditorTagContainer;

    @NonNull
    public final Guideline postEditorTagGuide;

    @NonNull
    public final RecyclerView postEditorTagList;

    @NonNull
    public final LinearLayout postEditorTagWrapper;

    /**
     * Private, so bind is the only way to get an instance, and it passes a non-null view for every
     * parameter.
     */
    private LayoutPostEditorTagsBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ConstraintLayout postEditorTagContainer, @NonNull Guideline postEditorTagGuide,
                                        @NonNull RecyclerView postEditorTagList,
                                        @NonNull LinearLayout postEditorTagWrapper) {
        this.rootView = rootView;
        this.postEditorTagContainer = postEditorTagContainer;
        this.postEditorTagGuide = postEditorTagGuide;
        this.postEditorTagList = postEditorTagList;
        this.postEditorTagWrapper = postEditorTagWrapper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the XML layout params of the root are not
     * matched to any container.
     */
    @NonNull
    @CheckResult
    public static LayoutPostEditorTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @CheckResult
    public static LayoutPostEditorTagsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent is passed even though attach is false, so LayoutInflater can build
        // LayoutParams of the parent's type; any attaching is done on the next lines.
        View root = inflater.inflate(R.layout.layout_post_editor_tags, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout; otherwise the cast throws ClassCastException before any
     * lookup runs.
     */
    @NonNull
    @CheckResult
    public static LayoutPostEditorTagsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id just tried. For
        // example, if the guideline is found but the list is not, id equals the postEditorTagList
        // id when control reaches the throw.
        missingId:
        {
            ConstraintLayout postEditorTagContainer = (ConstraintLayout) rootView;
            // These ids come from com.peltavex.teamup.hshi.R, while the layout resource comes from
            // com.peltavex.teamup.R.
            id = com.peltavex.teamup.hshi.R.id.postEditorTagGuide;
            Guideline postEditorTagGuide = rootView.findViewById(id);
            if (postEditorTagGuide == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.postEditorTagList;
            RecyclerView postEditorTagList = rootView.findViewById(id);
            if (postEditorTagList == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.postEditorTagWrapper;
            LinearLayout postEditorTagWrapper = rootView.findViewById(id);
            if (postEditorTagWrapper == null) {
                break missingId;
            }

            return new LayoutPostEditorTagsBinding((ConstraintLayout) rootView,
                    postEditorTagContainer, postEditorTagGuide, postEditorTagList,
                    postEditorTagWrapper);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
