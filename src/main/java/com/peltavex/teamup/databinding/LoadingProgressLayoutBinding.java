/*
 * Binds the loading-progress layout, whose only exposed view is its own LinearLayout root. bind
 * does no child lookups, so it cannot fail on a missing id. It only rejects a null root and casts
 * the root, and both the root and the public field refer to that one view.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class LoadingProgressLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView; the binding exposes no other view.
     */
    @NonNull
    public final LinearLayout loadingProgress;

    private LoadingProgressLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout loadingProgress) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    @CheckResult
    public static LoadingProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @CheckResult
    public static LoadingProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading_progress_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @CheckResult
    public static LoadingProgressLayoutBinding bind(@NonNull View rootView) {
        // A cast of null succeeds in Java, so without this check a null root would yield a binding
        // whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a LinearLayout.
        LinearLayout loadingProgress = (LinearLayout) rootView;

        return new LoadingProgressLayoutBinding((LinearLayout) rootView, loadingProgress);
    }
}
