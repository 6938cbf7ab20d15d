/*
 * Binds the search_select_group_layout layout, a LinearLayout root with one required ListView.
 * inflate creates the tree and passes its top view to bind. bind finds the list by ID, then either
 * returns a binding holding both views or throws a NullPointerException naming that ID.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class SearchSelectGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView searchSelectGroupListview;

  private SearchSelectGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView searchSelectGroupListview) {
    this.rootView = rootView;
    this.searchSelectGroupListview = searchSelectGroupListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSelectGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSelectGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards returns the layout's own top view rather than
    // the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.search_select_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSelectGroupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.search_select_group_listview;
      ListView searchSelectGroupListview = rootView.findViewById(id);
      if (searchSelectGroupListview == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout, or this cast throws ClassCastException.
      return new SearchSelectGroupLayoutBinding((LinearLayout) rootView, searchSelectGroupListview);
    }
    // Since the list is the only lookup, a failure always names search_select_group_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
