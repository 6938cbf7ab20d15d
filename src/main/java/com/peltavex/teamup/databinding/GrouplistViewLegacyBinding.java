/*
 * Binds the legacy group list layout, a LinearLayout root with an empty label, a ListView, two
 * AnimatedExpandableListViews and a MaterialButton, each kept as a final field. The inflate
 * overloads inflate the layout and pass the root to bind. bind resolves the five children by id in
 * field order and throws a NullPointerException naming the first missing one, so every field of a
 * returned binding is non-null.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.AnimatedExpandableListView;

/**
 * Obtained only through bind, since the constructor is private.
 */
public final class GrouplistViewLegacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView grouplistEmptyLabel;

  @NonNull
  public final ListView grouplistListview;

  @NonNull
  public final AnimatedExpandableListView grouplistTreeListview;

  @NonNull
  public final AnimatedExpandableListView grouplistTreeSearchListview;

  @NonNull
  public final MaterialButton searchPublicGroupButton;

  private GrouplistViewLegacyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView grouplistEmptyLabel, @NonNull ListView grouplistListview,
      @NonNull AnimatedExpandableListView grouplistTreeListview,
      @NonNull AnimatedExpandableListView grouplistTreeSearchListview,
      @NonNull MaterialButton searchPublicGroupButton) {
    this.rootView = rootView;
    this.grouplistEmptyLabel = grouplistEmptyLabel;
    this.grouplistListview = grouplistListview;
    this.grouplistTreeListview = grouplistTreeListview;
    this.grouplistTreeSearchListview = grouplistTreeSearchListview;
    this.searchPublicGroupButton = searchPublicGroupButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrouplistViewLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrouplistViewLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. Attaching is done by addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.grouplist_view_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind, so a failed lookup leaves it inside parent.
    return bind(root);
  }

  @NonNull
  public static GrouplistViewLegacyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run from grouplist_empty_label to searchPublicGroupButton. If, say,
    // grouplist_tree_search_listview is missing, id holds that id when the block is left, and
    // searchPublicGroupButton is skipped.
    missingId: {
      id = R.id.grouplist_empty_label;
      TextView grouplistEmptyLabel = rootView.findViewById(id);
      if (grouplistEmptyLabel == null) {
        break missingId;
      }

      id = R.id.grouplist_listview;
      ListView grouplistListview = rootView.findViewById(id);
      if (grouplistListview == null) {
        break missingId;
      }

      id = R.id.grouplist_tree_listview;
      AnimatedExpandableListView grouplistTreeListview = rootView.findViewById(id);
      if (grouplistTreeListview == null) {
        break missingId;
      }

      // This second AnimatedExpandableListView is looked up by its own id, so the two tree fields
      // always hold the views found under their respective ids.
      id = R.id.grouplist_tree_search_listview;
      AnimatedExpandableListView grouplistTreeSearchListview = rootView.findViewById(id);
      if (grouplistTreeSearchListview == null) {
        break missingId;
      }

      id = R.id.searchPublicGroupButton;
      MaterialButton searchPublicGroupButton = rootView.findViewById(id);
      if (searchPublicGroupButton == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new GrouplistViewLegacyBinding((LinearLayout) rootView, grouplistEmptyLabel,
          grouplistListview, grouplistTreeListview, grouplistTreeSearchListview,
          searchPublicGroupButton);
    }
    // The failing numeric id is turned into its resource name to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
