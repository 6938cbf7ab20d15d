/*
 * Binds reorder_favorite_groups_layout, a LinearLayout holding a DynamicListView and a Toolbar,
 * each exposed as a public final field. inflate creates the tree and bind looks up the list and
 * then the toolbar, throwing a NullPointerException with the resource name of whichever is found
 * missing first.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.DynamicListView;

public final class ReorderFavoriteGroupsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; bind's cast requires the layout root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DynamicListView reorderFavoriteGroupsListview;

  @NonNull
  public final Toolbar toolbar;

  private ReorderFavoriteGroupsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DynamicListView reorderFavoriteGroupsListview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.reorderFavoriteGroupsListview = reorderFavoriteGroupsListview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReorderFavoriteGroupsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReorderFavoriteGroupsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root, not the parent, is what inflate returns and
    // bind receives.
    View root = inflater.inflate(R.layout.reorder_favorite_groups_layout, parent, false);
    // Calling with attachToParent true and a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReorderFavoriteGroupsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.reorder_favorite_groups_listview;
      // A view with this ID that is not a DynamicListView fails with ClassCastException at this
      // assignment.
      DynamicListView reorderFavoriteGroupsListview = rootView.findViewById(id);
      if (reorderFavoriteGroupsListview == null) {
        break missingId;
      }

      // The toolbar ID comes from com.peltavex.teamup.hshi.R, while the list ID comes from the app's
      // own R.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ReorderFavoriteGroupsLayoutBinding((LinearLayout) rootView,
          reorderFavoriteGroupsListview, toolbar);
    }
    // id holds the ID of the lookup that returned null, and getResourceName turns it into readable
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
