/*
 * Wraps the people_list_group_item layout: bind looks up its text view and divider beneath the
 * ConstraintLayout root and passes them to the private constructor, and both inflate overloads end
 * in bind. The structure matches the empty-item binding except for the layout and text view ids. A
 * child missing from the layout stops binding with a NullPointerException that carries the
 * resource name of its id.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class PeopleListGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled with the root itself, so this field and rootView are one object.
   */
  @NonNull
  public final ConstraintLayout organizationTeamItemExpandableContainer;

  @NonNull
  public final TextView peopleListGroupItemTextView;

  @NonNull
  public final View peopleListItemDivider;

  private PeopleListGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout organizationTeamItemExpandableContainer,
      @NonNull TextView peopleListGroupItemTextView, @NonNull View peopleListItemDivider) {
    this.rootView = rootView;
    this.organizationTeamItemExpandableContainer = organizationTeamItemExpandableContainer;
    this.peopleListGroupItemTextView = peopleListGroupItemTextView;
    this.peopleListItemDivider = peopleListItemDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is given to the inflater only for layout params. Attaching happens by addView when
   * attachToParent is true, which needs parent to be non-null.
   */
  @NonNull
  public static PeopleListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.people_list_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleListGroupItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // Casting the root before any lookup means a root of the wrong class throws
      // ClassCastException rather than reaching the missing-id message.
      ConstraintLayout organizationTeamItemExpandableContainer = (ConstraintLayout) rootView;

      id = com.peltavex.teamup.hshi.R.id.people_list_group_item_text_view;
      TextView peopleListGroupItemTextView = rootView.findViewById(id);
      if (peopleListGroupItemTextView == null) {
        break missingId;
      }

      // Uses the same people_list_item_divider id from the app's R as the empty-item binding;
      // typed as View, so no cast can fail here.
      id = R.id.people_list_item_divider;
      View peopleListItemDivider = rootView.findViewById(id);
      if (peopleListItemDivider == null) {
        break missingId;
      }

      return new PeopleListGroupItemBinding((ConstraintLayout) rootView,
          organizationTeamItemExpandableContainer, peopleListGroupItemTextView,
          peopleListItemDivider);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
