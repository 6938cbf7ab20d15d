/*
 * Binds the search_message_view layout, a LinearLayout root holding a plain list, an expandable
 * list and a toolbar. inflate creates the tree and passes its top view to bind. bind resolves the
 * three views in a fixed order and throws if any one is absent, then exposes them as final fields.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.AnimatedExpandableListView;

public final class SearchMessageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView searchMessageListview;

  @NonNull
  public final AnimatedExpandableListView searchMessageTreeListview;

  @NonNull
  public final Toolbar toolbar;

  private SearchMessageViewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView searchMessageListview,
      @NonNull AnimatedExpandableListView searchMessageTreeListview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.searchMessageListview = searchMessageListview;
    this.searchMessageTreeListview = searchMessageTreeListview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's top view rather than the parent;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.search_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMessageViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves the block with id still holding that view's ID, so the message
    // reports the first missing view in the order list, tree list, toolbar.
    missingId: {
      id = R.id.search_message_listview;
      ListView searchMessageListview = rootView.findViewById(id);
      if (searchMessageListview == null) {
        break missingId;
      }

      id = R.id.search_message_tree_listview;
      AnimatedExpandableListView searchMessageTreeListview = rootView.findViewById(id);
      if (searchMessageTreeListview == null) {
        break missingId;
      }

      // The toolbar ID is read from com.peltavex.teamup.hshi.R, not this module's R, so the layout's
      // toolbar must carry that ID to be found.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout, or this cast throws ClassCastException.
      return new SearchMessageViewBinding((LinearLayout) rootView, searchMessageListview, searchMessageTreeListview, toolbar);
    }
    // The numeric ID is turned into its resource name so the exception text identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
