/*
 * Binds the item_team_switch layout, a LinearLayout root with a TextView, an ImageView and a
 * JRCircleImageView. Callers inflate the layout or pass an existing root to bind. bind checks the
 * three ids in a fixed order and throws on the first one absent, so the error names only that id
 * even when later ones are also missing.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public final class ItemTeamSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final ImageView teamNewNews;

  /**
   * Typed as JRCircleImageView, so bind needs the view with this id to be that class or a
   * subclass.
   */
  @NonNull
  public final JRCircleImageView teamThumbnail;

  private ItemTeamSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView teamName,
      @NonNull ImageView teamNewNews, @NonNull JRCircleImageView teamThumbnail) {
    this.rootView = rootView;
    this.teamName = teamName;
    this.teamNewNews = teamNewNews;
    this.teamThumbnail = teamThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the root is added to it solely through the
    // addView below.
    View root = inflater.inflate(R.layout.item_team_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamSwitchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.team_name;
      TextView teamName = (TextView) rootView.findViewById(id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_new_news;
      ImageView teamNewNews = (ImageView) rootView.findViewById(id);
      if (teamNewNews == null) {
        break missingId;
      }

      id = R.id.team_thumbnail;
      // The cast needs a JRCircleImageView or a subclass; a view of any other class with this id
      // throws ClassCastException here.
      JRCircleImageView teamThumbnail = (JRCircleImageView) rootView.findViewById(id);
      if (teamThumbnail == null) {
        break missingId;
      }

      // Reached only after all three children are found; the root cast to LinearLayout comes last,
      // so a missing child is reported before a wrong root class.
      return new ItemTeamSwitchBinding((LinearLayout) rootView, teamName, teamNewNews,
          teamThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
