/*
 * Binds the select_team_layout layout, a LinearLayout root that contains a team list and a
 * toolbar. inflate builds the tree and hands its top view to bind. bind looks for the list first
 * and the toolbar second, and throws a NullPointerException with the resource name of the first
 * one missing.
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

public final class SelectTeamLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView selectTeamListview;

  @NonNull
  public final Toolbar toolbar;

  private SelectTeamLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView selectTeamListview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.selectTeamListview = selectTeamListview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTeamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTeamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root as the layout's own top view;
    // an attach request with a null parent throws at addView.
    View root = inflater.inflate(R.layout.select_team_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTeamLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves the block with id holding the ID that was not found, so only the
    // first gap in the order list, toolbar is reported.
    missingId: {
      id = R.id.select_team_listview;
      ListView selectTeamListview = rootView.findViewById(id);
      if (selectTeamListview == null) {
        break missingId;
      }

      // The toolbar ID comes from com.peltavex.teamup.hshi.R, as in SearchMessageViewBinding; a toolbar
      // whose ID comes from another R class is not found.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new SelectTeamLayoutBinding((LinearLayout) rootView, selectTeamListview, toolbar);
    }
    // The numeric ID becomes a readable resource name so the message identifies which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
