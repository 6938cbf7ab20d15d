/*
 * Binds one search result row from the search_feed_item resource: texts for content, department,
 * group name, time and user name, plus a JRCircleImageView. inflate builds the tree and passes the
 * root to bind. bind finds each of the six children by id in a fixed order and throws naming the
 * first one missing. The constructor is private and inflate goes through bind, so every instance
 * comes from bind and every field it exposes is non-null.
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
import com.peltavex.teamup.custom.JRCircleImageView;

public final class SearchFeedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchResultItemContent;

  @NonNull
  public final TextView searchResultItemDepartment;

  @NonNull
  public final TextView searchResultItemGroupname;

  @NonNull
  public final JRCircleImageView searchResultItemProfile;

  @NonNull
  public final TextView searchResultItemTime;

  @NonNull
  public final TextView searchResultItemUsername;

  private SearchFeedItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchResultItemContent, @NonNull TextView searchResultItemDepartment,
      @NonNull TextView searchResultItemGroupname,
      @NonNull JRCircleImageView searchResultItemProfile, @NonNull TextView searchResultItemTime,
      @NonNull TextView searchResultItemUsername) {
    this.rootView = rootView;
    this.searchResultItemContent = searchResultItemContent;
    this.searchResultItemDepartment = searchResultItemDepartment;
    this.searchResultItemGroupname = searchResultItemGroupname;
    this.searchResultItemProfile = searchResultItemProfile;
    this.searchResultItemTime = searchResultItemTime;
    this.searchResultItemUsername = searchResultItemUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params for the root. The root is attached only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.search_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFeedItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.search_result_item_content;
      TextView searchResultItemContent = rootView.findViewById(id);
      if (searchResultItemContent == null) {
        break missingId;
      }

      id = R.id.search_result_item_department;
      TextView searchResultItemDepartment = rootView.findViewById(id);
      if (searchResultItemDepartment == null) {
        break missingId;
      }

      id = R.id.search_result_item_groupname;
      TextView searchResultItemGroupname = rootView.findViewById(id);
      if (searchResultItemGroupname == null) {
        break missingId;
      }

      id = R.id.search_result_item_profile;
      // A view with this id that is not a JRCircleImageView fails the implicit cast with
      // ClassCastException, instead of reaching the missing-id path.
      JRCircleImageView searchResultItemProfile = rootView.findViewById(id);
      if (searchResultItemProfile == null) {
        break missingId;
      }

      id = R.id.search_result_item_time;
      TextView searchResultItemTime = rootView.findViewById(id);
      if (searchResultItemTime == null) {
        break missingId;
      }

      id = R.id.search_result_item_username;
      TextView searchResultItemUsername = rootView.findViewById(id);
      if (searchResultItemUsername == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element.
      return new SearchFeedItemBinding((LinearLayout) rootView, searchResultItemContent,
          searchResultItemDepartment, searchResultItemGroupname, searchResultItemProfile,
          searchResultItemTime, searchResultItemUsername);
    }
    // For example, when content and department are found but the group name is not, id holds
    // R.id.search_result_item_groupname. Only that name is reported, even if later views are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
