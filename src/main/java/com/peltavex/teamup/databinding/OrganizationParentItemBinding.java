/*
 * Wraps the organization_parent_item layout, a LinearLayout root with a divider view and a name
 * TextView, in an object that keeps direct references to those views. Both inflate overloads lead
 * into bind, and callers can also pass an already inflated tree to bind themselves. bind reaches
 * the private constructor only after every lookup succeeds, so each instance has all three
 * references set. A missing view instead ends in a NullPointerException that names the id.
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

public final class OrganizationParentItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View organizationParentItemDivider;
    @NonNull
    public final TextView organizationParentItemName;
    @NonNull
    public final LinearLayout organizationParentItemRoot;

    private OrganizationParentItemBinding(@NonNull LinearLayout rootView, @NonNull View organizationParentItemDivider, @NonNull TextView organizationParentItemName, @NonNull LinearLayout organizationParentItemRoot) {
        this.rootView = rootView;
        this.organizationParentItemDivider = organizationParentItemDivider;
        this.organizationParentItemName = organizationParentItemName;
        this.organizationParentItemRoot = organizationParentItemRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrganizationParentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the inflated root no layout params from a container and leaves it
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrganizationParentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that inflate returns the item root itself, which bind
        // needs, rather than the parent. parent still supplies layout params, and attaching is
        // done by hand below. When attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.organization_parent_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrganizationParentItemBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // Lookups run in field order, and only the first missing id is reported. The ids come from
        // both com.peltavex.teamup.hshi.R and com.peltavex.teamup.R.
        missingId: {
            id = com.peltavex.teamup.hshi.R.id.organization_parent_item_divider;
            View organizationParentItemDivider = rootView.findViewById(id);
            if (organizationParentItemDivider == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.organization_parent_item_name;
            TextView organizationParentItemName = rootView.findViewById(id);
            if (organizationParentItemName == null) {
                break missingId;
            }

            // This is the same object as rootView, cast a second time on the next line. The cast
            // throws ClassCastException if the root is not a LinearLayout.
            LinearLayout organizationParentItemRoot = (LinearLayout) rootView;

            return new OrganizationParentItemBinding((LinearLayout) rootView, organizationParentItemDivider, organizationParentItemName, organizationParentItemRoot);
        }
        // id still holds the value whose lookup failed. getResourceName turns it into a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
