/*
 * Binds the search_feed_view resource: an empty-state text, a ListView, an info container, a
 * spinner container with its value text, and a toolbar. inflate resolves the layout and calls
 * bind. bind looks up the six children in order, with the toolbar last and taken from another R
 * class, and throws naming the first missing id. The root must be a LinearLayout, and a returned
 * binding holds non-null references to all six views.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class SearchFeedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ListView searchFeedListview;

  @NonNull
  public final LinearLayout searchInfoContainer;

  @NonNull
  public final LinearLayout searchMainSpinnerContainer;

  @NonNull
  public final TextView searchMainSpinnerValue;

  @NonNull
  public final Toolbar toolbar;

  private SearchFeedViewBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText,
      @NonNull ListView searchFeedListview, @NonNull LinearLayout searchInfoContainer,
      @NonNull LinearLayout searchMainSpinnerContainer, @NonNull TextView searchMainSpinnerValue,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.searchFeedListview = searchFeedListview;
    this.searchInfoContainer = searchInfoContainer;
    this.searchMainSpinnerContainer = searchMainSpinnerContainer;
    this.searchMainSpinnerValue = searchMainSpinnerValue;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFeedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFeedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params. Attaching is decided by the flag,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.search_feed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFeedViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.search_feed_listview;
      // Typed as ListView, so a view with this id of another type throws ClassCastException here
      // rather than being reported missing.
      ListView searchFeedListview = rootView.findViewById(id);
      if (searchFeedListview == null) {
        break missingId;
      }

      id = R.id.search_info_container;
      LinearLayout searchInfoContainer = rootView.findViewById(id);
      if (searchInfoContainer == null) {
        break missingId;
      }

      id = R.id.search_main_spinner_container;
      LinearLayout searchMainSpinnerContainer = rootView.findViewById(id);
      if (searchMainSpinnerContainer == null) {
        break missingId;
      }

      id = R.id.search_main_spinner_value;
      TextView searchMainSpinnerValue = rootView.findViewById(id);
      if (searchMainSpinnerValue == null) {
        break missingId;
      }

      // The toolbar id comes from com.peltavex.teamup.hshi.R, not this package's R.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new SearchFeedViewBinding((LinearLayout) rootView, emptyText, searchFeedListview,
          searchInfoContainer, searchMainSpinnerContainer, searchMainSpinnerValue, toolbar);
    }
    // If only the toolbar is absent, all five earlier lookups pass and id ends as the other
    // package's toolbar id, which the message then names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
