/*
 * Gives callers direct references to the six views of one row of the search_message_item layout,
 * so a message result can be filled in without repeated lookups. Instances come only from inflate
 * or bind. inflate builds the view tree from the layout and passes its top view to bind. bind
 * finds each required child by ID, stops with an exception at the first one that is absent, and
 * hands the found views to the private constructor. All fields are final, so the references never
 * change after construction.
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

public final class SearchMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchMessageItemContainer;

  @NonNull
  public final TextView searchMessageItemContent;

  @NonNull
  public final JRCircleImageView searchMessageItemProfile;

  @NonNull
  public final TextView searchMessageItemRoomname;

  @NonNull
  public final TextView searchMessageItemTime;

  @NonNull
  public final TextView searchMessageItemUsername;

  private SearchMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchMessageItemContainer, @NonNull TextView searchMessageItemContent,
      @NonNull JRCircleImageView searchMessageItemProfile, @NonNull TextView searchMessageItemRoomname,
      @NonNull TextView searchMessageItemTime, @NonNull TextView searchMessageItemUsername) {
    this.rootView = rootView;
    this.searchMessageItemContainer = searchMessageItemContainer;
    this.searchMessageItemContent = searchMessageItemContent;
    this.searchMessageItemProfile = searchMessageItemProfile;
    this.searchMessageItemRoomname = searchMessageItemRoomname;
    this.searchMessageItemTime = searchMessageItemTime;
    this.searchMessageItemUsername = searchMessageItemUsername;
  }

  /**
   * Returns the same view that bind received, already cast to LinearLayout, so its type is fixed
   * by the layout's top element.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the inflated top view gets no layout
    // parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching separately keeps root as the layout's own top view,
    // because inflating with true would return the parent instead; the parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.search_message_item, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMessageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so breaking out leaves id naming the first
    // missing view in the order container, content, profile, room name, time, username.
    missingId: {
      id = R.id.search_message_item_container;
      LinearLayout searchMessageItemContainer = rootView.findViewById(id);
      if (searchMessageItemContainer == null) {
        break missingId;
      }

      id = R.id.search_message_item_content;
      TextView searchMessageItemContent = rootView.findViewById(id);
      if (searchMessageItemContent == null) {
        break missingId;
      }

      id = R.id.search_message_item_profile;
      JRCircleImageView searchMessageItemProfile = rootView.findViewById(id);
      if (searchMessageItemProfile == null) {
        break missingId;
      }

      id = R.id.search_message_item_roomname;
      TextView searchMessageItemRoomname = rootView.findViewById(id);
      if (searchMessageItemRoomname == null) {
        break missingId;
      }

      id = R.id.search_message_item_time;
      TextView searchMessageItemTime = rootView.findViewById(id);
      if (searchMessageItemTime == null) {
        break missingId;
      }

      id = R.id.search_message_item_username;
      TextView searchMessageItemUsername = rootView.findViewById(id);
      if (searchMessageItemUsername == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other top element throws ClassCastException here,
      // even after all six children were found.
      return new SearchMessageItemBinding((LinearLayout) rootView, searchMessageItemContainer,
          searchMessageItemContent, searchMessageItemProfile, searchMessageItemRoomname,
          searchMessageItemTime, searchMessageItemUsername);
    }
    // getResourceName turns the numeric ID into a full name of the form
    // package:id/search_message_item_time, for a missing time view, so the exception message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
