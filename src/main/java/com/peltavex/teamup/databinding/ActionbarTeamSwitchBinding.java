/*
 * Wraps the team switch action bar layout, a ConstraintLayout holding an ImageView and a
 * JRCircleImageView, in typed references. bind works on any existing view tree, while inflate
 * builds the tree first and then calls bind. Either way, getRoot returns the ConstraintLayout that
 * was bound.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public final class ActionbarTeamSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView teamSwitchBadge;

  @NonNull
  public final JRCircleImageView teamSwitchProfile;

  private ActionbarTeamSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView teamSwitchBadge, @NonNull JRCircleImageView teamSwitchProfile) {
    this.rootView = rootView;
    this.teamSwitchBadge = teamSwitchBadge;
    this.teamSwitchProfile = teamSwitchProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarTeamSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarTeamSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater create layout parameters for the root
    // from it. Attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.actionbar_team_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarTeamSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are checked in field order, so when several are missing only the first one, here the
      // badge, is reported.
      id = R.id.team_switch_badge;
      ImageView teamSwitchBadge = (ImageView) rootView.findViewById(id);
      if (teamSwitchBadge == null) {
        break missingId;
      }

      id = R.id.team_switch_profile;
      // The cast requires the view at this id to be a JRCircleImageView. Any other view class
      // there raises ClassCastException rather than the missing-view error.
      JRCircleImageView teamSwitchProfile = (JRCircleImageView) rootView.findViewById(id);
      if (teamSwitchProfile == null) {
        break missingId;
      }

      return new ActionbarTeamSwitchBinding((ConstraintLayout) rootView, teamSwitchBadge,
          teamSwitchProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
