/*
 * Gives direct access to the divider, the name TextView and the profile ImageView of the
 * organization_user_group_item layout, plus its LinearLayout root. The root is reachable both
 * through getRoot and through userGroupItemRoot. inflate loads the layout and calls bind. bind
 * checks each id in turn and throws a NullPointerException naming the first one it cannot find.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class OrganizationUserGroupItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View userGroupItemDivider;
    @NonNull
    public final LinearLayout userGroupItemRoot;
    @NonNull
    public final TextView userGroupNameTextView;
    @NonNull
    public final ImageView usergroupProfile;

    /**
     * rootView and userGroupItemRoot receive the same object from bind, so both fields point at
     * one view.
     */
    private OrganizationUserGroupItemBinding(@NonNull LinearLayout rootView,
            @NonNull View userGroupItemDivider, @NonNull LinearLayout userGroupItemRoot,
            @NonNull TextView userGroupNameTextView, @NonNull ImageView usergroupProfile) {
        this.rootView = rootView;
        this.userGroupItemDivider = userGroupItemDivider;
        this.userGroupItemRoot = userGroupItemRoot;
        this.userGroupNameTextView = userGroupNameTextView;
        this.usergroupProfile = usergroupProfile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrganizationUserGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrganizationUserGroupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the item root, not the parent. When
        // attachToParent is true, parent must be non-null for addView to succeed.
        View root = inflater.inflate(R.layout.organization_user_group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrganizationUserGroupItemBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.user_group_item_divider;
            View userGroupItemDivider = rootView.findViewById(id);
            if (userGroupItemDivider == null) {
                break missingId;
            }

            // The cast runs before the name and profile lookups. A root that is not a LinearLayout
            // therefore throws ClassCastException here, even if those later views are also
            // missing.
            LinearLayout userGroupItemRoot = (LinearLayout) rootView;

            // Only this id comes from com.peltavex.teamup.hshi.R. The divider and profile ids come
            // from com.peltavex.teamup.R.
            id = com.peltavex.teamup.hshi.R.id.user_group_name_text_view;
            TextView userGroupNameTextView = rootView.findViewById(id);
            if (userGroupNameTextView == null) {
                break missingId;
            }

            id = R.id.usergroup_profile;
            ImageView usergroupProfile = rootView.findViewById(id);
            if (usergroupProfile == null) {
                break missingId;
            }

            return new OrganizationUserGroupItemBinding((LinearLayout) rootView, userGroupItemDivider, userGroupItemRoot, userGroupNameTextView, usergroupProfile);
        }
        // id still holds the failing lookup's value. For example, a missing profile view reports
        // usergroup_profile, because that was the last id assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
