/*
 * Binds the license layout, a LinearLayout root holding a TextView and a Toolbar, into typed
 * fields. The inflate methods read the layout and delegate to bind. bind checks license_content
 * first and toolbar second. It throws a NullPointerException with the resource name of the first
 * one missing.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class LicenseLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView licenseContent;

    @NonNull
    public final Toolbar toolbar;

    private LicenseLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView licenseContent, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.licenseContent = licenseContent;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    @CheckResult
    public static LicenseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @CheckResult
    public static LicenseLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attachment to it is decided by
        // attachToParent just below.
        View root = inflater.inflate(R.layout.license_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @CheckResult
    public static LicenseLayoutBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the code after the block can still read which
        // lookup failed.
        int id;
        missingId: {
            id = R.id.license_content;
            TextView licenseContent = rootView.findViewById(id);
            if (licenseContent == null) {
                break missingId;
            }

            // The toolbar id comes from com.peltavex.teamup.hshi.R, while license_content comes
            // from com.peltavex.teamup.R; both are searched under the same root.
            id = com.peltavex.teamup.hshi.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed. A root that is not a LinearLayout
            // but has both children therefore fails with ClassCastException, not with the
            // missing-view error.
            return new LicenseLayoutBinding((LinearLayout) rootView, licenseContent, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
