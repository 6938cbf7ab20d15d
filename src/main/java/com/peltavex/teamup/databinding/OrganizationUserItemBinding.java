/*
 * Exposes eighteen public view fields for the organization_user_item layout. Seventeen are found
 * by id inside the inflated tree, and organizationUserItemRoot is the LinearLayout root itself.
 * The inflate overloads load the layout and pass its root to bind. bind resolves the views one by
 * one in field order and calls the private constructor only when every lookup succeeds, while a
 * failed lookup ends in a NullPointerException naming that id. Each view must match its declared
 * type (RelativeLayout, LinearLayout, TextView, ImageView or JRCircleImageView), or the assignment
 * in bind throws ClassCastException.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public final class OrganizationUserItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Declared as RelativeLayout. The layout's view with this id must be one, or bind throws
     * ClassCastException when assigning it.
     */
    @NonNull
    public final RelativeLayout organizationUserItemBacklayout;
    @NonNull
    public final TextView organizationUserItemBan;
    @NonNull
    public final TextView organizationUserItemDepartment;
    @NonNull
    public final View organizationUserItemDivider;
    @NonNull
    public final LinearLayout organizationUserItemFrontlayout;
    @NonNull
    public final TextView organizationUserItemGotoorg;
    @NonNull
    public final TextView organizationUserItemIsadmin;
    @NonNull
    public final TextView organizationUserItemIsme;
    @NonNull
    public final TextView organizationUserItemMessage;
    @NonNull
    public final TextView organizationUserItemName;
    @NonNull
    public final TextView organizationUserItemPosition;
    /**
     * Typed as com.peltavex.teamup.custom.JRCircleImageView. The layout element with this id has
     * to be that class or a subclass for bind to assign it.
     */
    @NonNull
    public final JRCircleImageView organizationUserItemProfile;
    @NonNull
    public final LinearLayout organizationUserItemProfileContainer;
    /**
     * Same object as rootView, taken by a cast rather than by id lookup, so the layout needs no
     * separate id for it.
     */
    @NonNull
    public final LinearLayout organizationUserItemRoot;
    @NonNull
    public final ImageView organizationUserItemStatus;
    @NonNull
    public final LinearLayout organizationUserItemSublayout;
    @NonNull
    public final TextView organizationUserItemUndo;
    @NonNull
    public final TextView organizationUserItemUserstatus;

    /**
     * Parameters run in the same alphabetical order as the fields and the lookups in bind. Many
     * share the TextView or LinearLayout type, so a swapped pair would still compile, and only the
     * order at the call site keeps each field on its view.
     */
    private OrganizationUserItemBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout organizationUserItemBacklayout,
            @NonNull TextView organizationUserItemBan,
            @NonNull TextView organizationUserItemDepartment, @NonNull View organizationUserItemDivider,
            @NonNull LinearLayout organizationUserItemFrontlayout,
            @NonNull TextView organizationUserItemGotoorg, @NonNull TextView organizationUserItemIsadmin,
            @NonNull TextView organizationUserItemIsme, @NonNull TextView organizationUserItemMessage,
            @NonNull TextView organizationUserItemName, @NonNull TextView organizationUserItemPosition,
            @NonNull JRCircleImageView organizationUserItemProfile,
            @NonNull LinearLayout organizationUserItemProfileContainer,
            @NonNull LinearLayout organizationUserItemRoot, @NonNull ImageView organizationUserItemStatus,
            @NonNull LinearLayout organizationUserItemSublayout,
            @NonNull TextView organizationUserItemUndo, @NonNull TextView organizationUserItemUserstatus) {
        this.rootView = rootView;
        this.organizationUserItemBacklayout = organizationUserItemBacklayout;
        this.organizationUserItemBan = organizationUserItemBan;
        this.organizationUserItemDepartment = organizationUserItemDepartment;
        this.organizationUserItemDivider = organizationUserItemDivider;
        this.organizationUserItemFrontlayout = organizationUserItemFrontlayout;
        this.organizationUserItemGotoorg = organizationUserItemGotoorg;
        this.organizationUserItemIsadmin = organizationUserItemIsadmin;
        this.organizationUserItemIsme = organizationUserItemIsme;
        this.organizationUserItemMessage = organizationUserItemMessage;
        this.organizationUserItemName = organizationUserItemName;
        this.organizationUserItemPosition = organizationUserItemPosition;
        this.organizationUserItemProfile = organizationUserItemProfile;
        this.organizationUserItemProfileContainer = organizationUserItemProfileContainer;
        this.organizationUserItemRoot = organizationUserItemRoot;
        this.organizationUserItemStatus = organizationUserItemStatus;
        this.organizationUserItemSublayout = organizationUserItemSublayout;
        this.organizationUserItemUndo = organizationUserItemUndo;
        this.organizationUserItemUserstatus = organizationUserItemUserstatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the same LinearLayout that organizationUserItemRoot holds.
        return rootView;
    }

    @NonNull
    public static OrganizationUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, giving a detached row with no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrganizationUserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the row root that bind casts, rather
        // than the parent. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.organization_user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrganizationUserItemBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // Lookups follow the alphabetical field order and stop at the first missing view. Fixing
        // one reported id can reveal the next one. Ids are drawn from both com.peltavex.teamup.hshi.R
        // and com.peltavex.teamup.R, and each must exist in this inflated tree.
        missingId: {
            id = com.peltavex.teamup.hshi.R.id.organization_user_item_backlayout;
            RelativeLayout organizationUserItemBacklayout = rootView.findViewById(id);
            if (organizationUserItemBacklayout == null) {
                break missingId;
            }

            // ban, isadmin and isme are the only ids here from com.peltavex.teamup.R. The other
            // fourteen lookups use com.peltavex.teamup.hshi.R.
            id = R.id.organization_user_item_ban;
            TextView organizationUserItemBan = rootView.findViewById(id);
            if (organizationUserItemBan == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.organization_user_item_department;
            TextView organizationUserItemDepartment = rootView.findViewById(id);
            if (organizationUserItemDepartment == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.organization_user_item_divider;
            View organizationUserItemDivider = rootView.findViewById(id);
            if (organizationUserItemDivider == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.organization_user_item_frontlayout;
            LinearLayout organizationUserItemFrontlayout = rootView.findViewById(id);
            if (organizationUserItemFrontlayout == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.organization_user_item_gotoorg;
            TextView organizationUserItemGotoorg = rootView.findViewById(id);
            if (organizationUserItemGotoorg == null) {
                break missingId;
            }

            id = R.id.organization_user_item_isadmin;
            TextView organizationUserItemIsadmin = rootView.findViewById(id);
            if (organizationUserItemIsadmin == null) {
                break missingId;
            }

            id = R.id.organization_user_item_isme;
            TextView organizationUserItemIsme = rootView.findViewById(id);
            if (organizationUserItemIsme == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.organization_user_item_message;
            TextView organizationUserItemMessage = rootView.findViewById(id);
            if (organizationUserItemMessage == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.organization_user_item_name;
            TextView organizationUserItemName = rootView.findViewById(id);
            if (organizationUserItemName == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.organization_user_item_position;
            TextView organizationUserItemPosition = rootView.findViewById(id);
            if (organizationUserItemPosition == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.organization_user_item_profile;
            // The lookup returns whatever view has this id, and the assignment casts it to
            // JRCircleImageView. A plain ImageView with the same id would throw ClassCastException
            // instead of reaching the missing-id path.
            JRCircleImageView organizationUserItemProfile = rootView.findViewById(id);
            if (organizationUserItemProfile == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.organization_user_item_profile_container;
            LinearLayout organizationUserItemProfileContainer = rootView.findViewById(id);
            if (organizationUserItemProfileContainer == null) {
                break missingId;
            }

            // Placed between the profile container and status lookups to keep the alphabetical
            // field order. It makes no id check, and it throws ClassCastException on a
            // non-LinearLayout root before status, sublayout, undo and userstatus are looked up.
            LinearLayout organizationUserItemRoot = (LinearLayout) rootView;

            id = com.peltavex.teamup.hshi.R.id.organization_user_item_status;
            ImageView organizationUserItemStatus = rootView.findViewById(id);
            if (organizationUserItemStatus == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.organization_user_item_sublayout;
            LinearLayout organizationUserItemSublayout = rootView.findViewById(id);
            if (organizationUserItemSublayout == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.organization_user_item_undo;
            TextView organizationUserItemUndo = rootView.findViewById(id);
            if (organizationUserItemUndo == null) {
                break missingId;
            }

            // Last of the seventeen lookups. Reaching the return below means every id resolved in
            // this tree.
            id = com.peltavex.teamup.hshi.R.id.organization_user_item_userstatus;
            TextView organizationUserItemUserstatus = rootView.findViewById(id);
            if (organizationUserItemUserstatus == null) {
                break missingId;
            }

            // The root is cast again for the rootView parameter. rootView and
            // organizationUserItemRoot are therefore one instance, and getRoot returns the same
            // view as that field.
            return new OrganizationUserItemBinding((LinearLayout) rootView, organizationUserItemBacklayout, organizationUserItemBan, organizationUserItemDepartment, organizationUserItemDivider, organizationUserItemFrontlayout, organizationUserItemGotoorg, organizationUserItemIsadmin, organizationUserItemIsme, organizationUserItemMessage, organizationUserItemName, organizationUserItemPosition, organizationUserItemProfile, organizationUserItemProfileContainer, organizationUserItemRoot, organizationUserItemStatus, organizationUserItemSublayout, organizationUserItemUndo, organizationUserItemUserstatus);
        }
        // For a layout lacking both the message and undo views, only the message id appears in the
        // error. The undo lookup is never reached, so it surfaces only on a later bind once the
        // message view exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
