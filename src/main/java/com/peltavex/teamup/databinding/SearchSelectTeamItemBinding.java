/*
 * Binds the search_select_team_item layout. Two views are found by ID, the container first and the
 * name second, and one field refers to the root itself. inflate builds the tree and delegates to
 * bind. bind throws a NullPointerException with the resource name of the first ID it cannot find,
 * and otherwise stores all views in final fields.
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

public final class SearchSelectTeamItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchSelectTeamItemContainer;

  /**
   * bind sets this to the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout searchSelectTeamItemContainerContainer;

  @NonNull
  public final TextView searchSelectTeamName;

  private SearchSelectTeamItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchSelectTeamItemContainer,
      @NonNull LinearLayout searchSelectTeamItemContainerContainer,
      @NonNull TextView searchSelectTeamName) {
    this.rootView = rootView;
    this.searchSelectTeamItemContainer = searchSelectTeamItemContainer;
    this.searchSelectTeamItemContainerContainer = searchSelectTeamItemContainerContainer;
    this.searchSelectTeamName = searchSelectTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSelectTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSelectTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's top view; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.search_select_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSelectTeamItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.search_select_team_item_container;
      LinearLayout searchSelectTeamItemContainer = rootView.findViewById(id);
      if (searchSelectTeamItemContainer == null) {
        break missingId;
      }

      // This is taken straight from the root between the two lookups, so it cannot be missing.
      // Because id is not reassigned here, a later failure still reports only the container or the
      // name ID.
      LinearLayout searchSelectTeamItemContainerContainer = (LinearLayout) rootView;

      id = R.id.search_select_team_name;
      TextView searchSelectTeamName = rootView.findViewById(id);
      if (searchSelectTeamName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new SearchSelectTeamItemBinding((LinearLayout) rootView, searchSelectTeamItemContainer,
          searchSelectTeamItemContainerContainer, searchSelectTeamName);
    }
    // getResourceName converts the failing numeric ID into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
