/*
 * Binds the share_actionbar layout, a LinearLayout root containing two required TextViews. inflate
 * builds the tree and hands its top view to bind. bind finds the team view and then the title view
 * by ID, and throws a NullPointerException naming the first one that is absent.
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

public final class ShareActionbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionbarTeam;

  @NonNull
  public final TextView actionbarTitle;

  private ShareActionbarBinding(@NonNull LinearLayout rootView, @NonNull TextView actionbarTeam,
      @NonNull TextView actionbarTitle) {
    this.rootView = rootView;
    this.actionbarTeam = actionbarTeam;
    this.actionbarTitle = actionbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view; an attach request with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.share_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareActionbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the first missing view in the
    // order actionbar_team, actionbarTitle.
    missingId: {
      id = R.id.actionbar_team;
      TextView actionbarTeam = rootView.findViewById(id);
      if (actionbarTeam == null) {
        break missingId;
      }

      id = R.id.actionbarTitle;
      TextView actionbarTitle = rootView.findViewById(id);
      if (actionbarTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout top element and throws ClassCastException otherwise.
      return new ShareActionbarBinding((LinearLayout) rootView, actionbarTeam, actionbarTitle);
    }
    // The numeric ID is converted to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
