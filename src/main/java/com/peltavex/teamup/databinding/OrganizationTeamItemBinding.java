/*
 * Holds references to the eight views of the organization_team_item layout under its LinearLayout
 * root. These are a container, a divider, a ConstraintLayout, count, edit-order, fold-icon and
 * team-name views, and a name TextView. inflate loads the layout and passes its root to bind,
 * which resolves every view by id and builds the instance only when all are present. Six ids come
 * from com.peltavex.teamup.hshi.R and two from com.peltavex.teamup.R, so renaming an id in either
 * set makes binding throw. The fields, the constructor parameters and bind's lookups all follow
 * the same sequence.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class OrganizationTeamItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout organizationTeamItemContainer;
    @NonNull
    public final View organizationTeamItemDivider;
    /**
     * This field is typed as androidx ConstraintLayout. If the view with this id is a different
     * class, the assignment in bind throws ClassCastException instead of reporting a missing id.
     */
    @NonNull
    public final ConstraintLayout organizationTeamItemExpandableContainer;
    @NonNull
    public final TextView organizationTeamItemExpandableCount;
    @NonNull
    public final TextView organizationTeamItemExpandableEditOrder;
    /**
     * Typed as ImageView, so the view with this id must be an ImageView or a subclass for bind's
     * assignment to succeed.
     */
    @NonNull
    public final ImageView organizationTeamItemExpandableFoldIcon;
    @NonNull
    public final TextView organizationTeamItemExpandableTeamname;
    @NonNull
    public final TextView organizationTeamItemName;

    /**
     * Reached only from bind once all eight views are found. The argument order must match the
     * field order, because several arguments share the TextView type and a swapped pair would
     * still compile.
     */
    private OrganizationTeamItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout organizationTeamItemContainer, @NonNull View organizationTeamItemDivider, @NonNull ConstraintLayout organizationTeamItemExpandableContainer, @NonNull TextView organizationTeamItemExpandableCount, @NonNull TextView organizationTeamItemExpandableEditOrder, @NonNull ImageView organizationTeamItemExpandableFoldIcon, @NonNull TextView organizationTeamItemExpandableTeamname, @NonNull TextView organizationTeamItemName) {
        this.rootView = rootView;
        this.organizationTeamItemContainer = organizationTeamItemContainer;
        this.organizationTeamItemDivider = organizationTeamItemDivider;
        this.organizationTeamItemExpandableContainer = organizationTeamItemExpandableContainer;
        this.organizationTeamItemExpandableCount = organizationTeamItemExpandableCount;
        this.organizationTeamItemExpandableEditOrder = organizationTeamItemExpandableEditOrder;
        this.organizationTeamItemExpandableFoldIcon = organizationTeamItemExpandableFoldIcon;
        this.organizationTeamItemExpandableTeamname = organizationTeamItemExpandableTeamname;
        this.organizationTeamItemName = organizationTeamItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrganizationTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent, so the item root gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrganizationTeamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the item's own root, which bind
        // requires. parent is used only for layout params and, if attachToParent is true, for the
        // addView below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.organization_team_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrganizationTeamItemBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // id is written before each lookup so that any break leaves the failing id in it. Java's
        // definite-assignment rule accepts the read after this block only because every break
        // follows such a write, so a new break placed before an assignment would not compile.
        missingId: {
            id = com.peltavex.teamup.hshi.R.id.organization_team_item_container;
            LinearLayout organizationTeamItemContainer = rootView.findViewById(id);
            if (organizationTeamItemContainer == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.organization_team_item_divider;
            View organizationTeamItemDivider = rootView.findViewById(id);
            if (organizationTeamItemDivider == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.organization_team_item_expandable_container;
            ConstraintLayout organizationTeamItemExpandableContainer = rootView.findViewById(id);
            if (organizationTeamItemExpandableContainer == null) {
                break missingId;
            }

            // Here the lookups switch from the hshi ids to com.peltavex.teamup.R for the count and
            // edit-order views, then switch back for the fold icon.
            id = R.id.organization_team_item_expandable_count;
            TextView organizationTeamItemExpandableCount = rootView.findViewById(id);
            if (organizationTeamItemExpandableCount == null) {
                break missingId;
            }

            id = R.id.organization_team_item_expandable_edit_order;
            TextView organizationTeamItemExpandableEditOrder = rootView.findViewById(id);
            if (organizationTeamItemExpandableEditOrder == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.organization_team_item_expandable_fold_icon;
            ImageView organizationTeamItemExpandableFoldIcon = rootView.findViewById(id);
            if (organizationTeamItemExpandableFoldIcon == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.organization_team_item_expandable_teamname;
            TextView organizationTeamItemExpandableTeamname = rootView.findViewById(id);
            if (organizationTeamItemExpandableTeamname == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.organization_team_item_name;
            TextView organizationTeamItemName = rootView.findViewById(id);
            if (organizationTeamItemName == null) {
                break missingId;
            }

            // The root is cast only here, after all eight lookups. A root that is not a
            // LinearLayout passes every id check and then fails with ClassCastException.
            return new OrganizationTeamItemBinding((LinearLayout) rootView, organizationTeamItemContainer,
                    organizationTeamItemDivider, organizationTeamItemExpandableContainer,
                    organizationTeamItemExpandableCount, organizationTeamItemExpandableEditOrder,
                    organizationTeamItemExpandableFoldIcon, organizationTeamItemExpandableTeamname,
                    organizationTeamItemName);
        }
        // If, say, the edit-order view is missing, the message names
        // organization_team_item_expandable_edit_order, and the fold-icon, team-name and name
        // lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
