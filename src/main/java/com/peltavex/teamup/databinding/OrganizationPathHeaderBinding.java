/*
 * Binds the organization_path_header layout, whose LinearLayout root holds two LinearLayouts and
 * three TextViews, to an object with one final field per view. inflate loads the layout and hands
 * its root to bind. bind looks up each view by id inside that tree and calls the private
 * constructor only once all five are found. A missing view stops binding with a
 * NullPointerException carrying the id's resource name, so a layout change that drops or renames
 * an id shows up the first time the header is bound.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class OrganizationPathHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout organizationHeaderItemContainer;
    @NonNull
    public final TextView organizationHeaderItemFold;
    @NonNull
    public final LinearLayout organizationHeaderTopMargin;
    @NonNull
    public final TextView organizationPath;
    @NonNull
    public final TextView organizationPathDivider;

    /**
     * Stores the views that bind found. Nothing else constructs this class, so none of these
     * fields is ever null.
     */
    private OrganizationPathHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout organizationHeaderItemContainer, @NonNull TextView organizationHeaderItemFold, @NonNull LinearLayout organizationHeaderTopMargin, @NonNull TextView organizationPath, @NonNull TextView organizationPathDivider) {
        this.rootView = rootView;
        this.organizationHeaderItemContainer = organizationHeaderItemContainer;
        this.organizationHeaderItemFold = organizationHeaderItemFold;
        this.organizationHeaderTopMargin = organizationHeaderTopMargin;
        this.organizationPath = organizationPath;
        this.organizationPathDivider = organizationPathDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrganizationPathHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached header that gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrganizationPathHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view equal to the header root,
        // which bind casts and searches. Attaching happens afterwards only when asked, and then
        // parent must not be null.
        View root = inflater.inflate(R.layout.organization_path_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrganizationPathHeaderBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // The ids mix com.peltavex.teamup.hshi.R and com.peltavex.teamup.R, and each must resolve inside
        // this inflated tree. Lookups run in field order, so after the first missing view the rest
        // are never checked.
        missingId: {
            id = com.peltavex.teamup.hshi.R.id.organization_header_item_container;
            LinearLayout organizationHeaderItemContainer = rootView.findViewById(id);
            if (organizationHeaderItemContainer == null) {
                break missingId;
            }

            // The fold view, the top margin and the path divider come from com.peltavex.teamup.R.
            // The container and the path come from com.peltavex.teamup.hshi.R. All five are
            // searched in the same rootView tree.
            id = R.id.organization_header_item_fold;
            TextView organizationHeaderItemFold = rootView.findViewById(id);
            if (organizationHeaderItemFold == null) {
                break missingId;
            }

            id = R.id.organization_header_top_margin;
            LinearLayout organizationHeaderTopMargin = rootView.findViewById(id);
            if (organizationHeaderTopMargin == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.organization_path;
            TextView organizationPath = rootView.findViewById(id);
            if (organizationPath == null) {
                break missingId;
            }

            id = R.id.organization_path_divider;
            TextView organizationPathDivider = rootView.findViewById(id);
            if (organizationPathDivider == null) {
                break missingId;
            }

            // The root cast succeeds only for a LinearLayout root. Any other root type throws
            // ClassCastException here, after all five id checks have passed.
            return new OrganizationPathHeaderBinding((LinearLayout) rootView, organizationHeaderItemContainer,
                    organizationHeaderItemFold, organizationHeaderTopMargin, organizationPath,
                    organizationPathDivider);
        }
        // id holds the last value assigned before the break. For example, a layout lacking
        // organization_header_top_margin reports that name, even though the fold view before it
        // was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
