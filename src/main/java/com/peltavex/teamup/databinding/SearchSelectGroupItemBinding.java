/*
 * Binds the search_select_group_item layout. Two children are found by ID, and a third field
 * points at the root itself rather than at a looked-up view. inflate builds the tree and delegates
 * to bind. bind checks the container first and the name view second, and throws a
 * NullPointerException naming whichever is missing first.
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

public final class SearchSelectGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchSelectGroupItemContainer;

  @NonNull
  public final TextView searchSelectGroupName;

  /**
   * bind sets this to the root view, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout testtesttest;

  private SearchSelectGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchSelectGroupItemContainer,
      @NonNull TextView searchSelectGroupName, @NonNull LinearLayout testtesttest) {
    this.rootView = rootView;
    this.searchSelectGroupItemContainer = searchSelectGroupItemContainer;
    this.searchSelectGroupName = searchSelectGroupName;
    this.testtesttest = testtesttest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSelectGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSelectGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's top view; an attach request with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.search_select_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSelectGroupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.search_select_group_item_container;
      LinearLayout searchSelectGroupItemContainer = rootView.findViewById(id);
      if (searchSelectGroupItemContainer == null) {
        break missingId;
      }

      id = R.id.search_select_group_name;
      TextView searchSelectGroupName = rootView.findViewById(id);
      if (searchSelectGroupName == null) {
        break missingId;
      }

      // No lookup happens here, because the root is cast and reused. This field can never be
      // missing, and id keeps the name view's ID.
      LinearLayout testtesttest = (LinearLayout) rootView;

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new SearchSelectGroupItemBinding((LinearLayout) rootView, searchSelectGroupItemContainer, searchSelectGroupName, testtesttest);
    }
    // id holds the ID of the container or of the name view, whichever lookup failed first, and
    // getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
