/*
 * Binds one group header row from the search_group_item resource, giving typed access to its fold
 * ImageView and title TextView. inflate builds the tree and passes it to bind. bind checks the
 * image first and the title second, and throws with the name of the first missing id.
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

public final class SearchGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchTeamGroupItemFoldImageView;

  @NonNull
  public final TextView searchTeamGroupItemTitleTextView;

  private SearchGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchTeamGroupItemFoldImageView,
      @NonNull TextView searchTeamGroupItemTitleTextView) {
    this.rootView = rootView;
    this.searchTeamGroupItemFoldImageView = searchTeamGroupItemFoldImageView;
    this.searchTeamGroupItemTitleTextView = searchTeamGroupItemTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is created detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes resolve against it. Attaching waits for
    // the flag, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.search_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchGroupItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.search_team_group_item_fold_image_view;
      ImageView searchTeamGroupItemFoldImageView = rootView.findViewById(id);
      if (searchTeamGroupItemFoldImageView == null) {
        break missingId;
      }

      id = R.id.search_team_group_item_title_text_view;
      TextView searchTeamGroupItemTitleTextView = rootView.findViewById(id);
      if (searchTeamGroupItemTitleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SearchGroupItemBinding((LinearLayout) rootView, searchTeamGroupItemFoldImageView,
          searchTeamGroupItemTitleTextView);
    }
    // When both views are missing, id still holds the fold image id, because the first failed
    // lookup breaks out before the title is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
