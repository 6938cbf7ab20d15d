/*
 * Wires the public group feed layout to typed fields. inflate builds the tree from
 * activity_public_group_feed and passes its root to bind. bind looks up each required child by id,
 * wraps the empty-state region in its own nested binding, and passes the results to the private
 * constructor. The same labeled-block pattern is used for failures: the first missing id in lookup
 * order ends the search and is reported by name in a thrown NullPointerException.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.TeamUPSearchView;

/**
 * The root is a ConstraintLayout, and every field is final and set once by the constructor.
 */
public final class ActivityPublicGroupFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout publicGroupCountSortLayout;

  @NonNull
  public final TextView publicGroupCountTextView;

  /**
   * Holds a nested binding rather than a View, so the children of the empty-state region are
   * reached through this object.
   */
  @NonNull
  public final PublicGroupEmptyLayoutBinding publicGroupEmptyView;

  @NonNull
  public final TeamUPSearchView publicGroupFeedSearchView;

  @NonNull
  public final ConstraintLayout publicGroupFeedSearchViewLayout;

  @NonNull
  public final RecyclerView publicGroupList;

  @NonNull
  public final Toolbar publicGroupToolBar;

  @NonNull
  public final ImageView searchGroupIconView;

  /**
   * Typed as plain View, so any view class that carries this id or sort_button_divider2 passes the
   * lookup.
   */
  @NonNull
  public final View sortButtonDivider;

  @NonNull
  public final View sortButtonDivider2;

  @NonNull
  public final Button sortPublicGroupByCreatedButton;

  @NonNull
  public final Button sortPublicGroupByNameButton;

  @NonNull
  public final Button sortPublicGroupBySubscribeButton;

  /**
   * Private, so every instance comes from bind after all lookups and the nested bind have
   * succeeded.
   */
  private ActivityPublicGroupFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout publicGroupCountSortLayout,
      @NonNull TextView publicGroupCountTextView,
      @NonNull PublicGroupEmptyLayoutBinding publicGroupEmptyView,
      @NonNull TeamUPSearchView publicGroupFeedSearchView,
      @NonNull ConstraintLayout publicGroupFeedSearchViewLayout,
      @NonNull RecyclerView publicGroupList, @NonNull Toolbar publicGroupToolBar,
      @NonNull ImageView searchGroupIconView, @NonNull View sortButtonDivider,
      @NonNull View sortButtonDivider2, @NonNull Button sortPublicGroupByCreatedButton,
      @NonNull Button sortPublicGroupByNameButton,
      @NonNull Button sortPublicGroupBySubscribeButton) {
    this.rootView = rootView;
    this.publicGroupCountSortLayout = publicGroupCountSortLayout;
    this.publicGroupCountTextView = publicGroupCountTextView;
    this.publicGroupEmptyView = publicGroupEmptyView;
    this.publicGroupFeedSearchView = publicGroupFeedSearchView;
    this.publicGroupFeedSearchViewLayout = publicGroupFeedSearchViewLayout;
    this.publicGroupList = publicGroupList;
    this.publicGroupToolBar = publicGroupToolBar;
    this.searchGroupIconView = searchGroupIconView;
    this.sortButtonDivider = sortButtonDivider;
    this.sortButtonDivider2 = sortButtonDivider2;
    this.sortPublicGroupByCreatedButton = sortPublicGroupByCreatedButton;
    this.sortPublicGroupByNameButton = sortPublicGroupByNameButton;
    this.sortPublicGroupBySubscribeButton = sortPublicGroupBySubscribeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicGroupFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicGroupFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the result rooted at the layout's own
    // root; the manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_public_group_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicGroupFeedBinding bind(@NonNull View rootView) {
    // Stays in scope after a break, so the throw below can name the id that was being looked up
    // when the search stopped.
    int id;
    missingId: {
      id = R.id.public_group_count_sort_layout;
      ConstraintLayout publicGroupCountSortLayout = rootView.findViewById(id);
      if (publicGroupCountSortLayout == null) {
        break missingId;
      }

      id = R.id.public_group_count_text_view;
      TextView publicGroupCountTextView = rootView.findViewById(id);
      if (publicGroupCountTextView == null) {
        break missingId;
      }

      id = R.id.public_group_empty_view;
      // Looked up as a plain View because it is wrapped by the nested binding below rather than
      // stored directly.
      View publicGroupEmptyView = rootView.findViewById(id);
      if (publicGroupEmptyView == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining ids are checked, so anything it throws
      // propagates out of this method ahead of a later missing id here.
      PublicGroupEmptyLayoutBinding binding_publicGroupEmptyView = PublicGroupEmptyLayoutBinding.bind(publicGroupEmptyView);

      id = R.id.public_group_feed_search_view;
      TeamUPSearchView publicGroupFeedSearchView = rootView.findViewById(id);
      if (publicGroupFeedSearchView == null) {
        break missingId;
      }

      id = R.id.public_group_feed_search_view_layout;
      ConstraintLayout publicGroupFeedSearchViewLayout = rootView.findViewById(id);
      if (publicGroupFeedSearchViewLayout == null) {
        break missingId;
      }

      // This id comes from com.peltavex.teamup.hshi.R, not com.peltavex.teamup.R.
      id = com.peltavex.teamup.hshi.R.id.public_group_list;
      // The found view is cast to RecyclerView, so a view with this id of another class throws
      // ClassCastException rather than reaching the null check.
      RecyclerView publicGroupList = rootView.findViewById(id);
      if (publicGroupList == null) {
        break missingId;
      }

      id = R.id.public_group_tool_bar;
      Toolbar publicGroupToolBar = rootView.findViewById(id);
      if (publicGroupToolBar == null) {
        break missingId;
      }

      id = R.id.search_group_icon_view;
      ImageView searchGroupIconView = rootView.findViewById(id);
      if (searchGroupIconView == null) {
        break missingId;
      }

      id = R.id.sort_button_divider;
      View sortButtonDivider = rootView.findViewById(id);
      if (sortButtonDivider == null) {
        break missingId;
      }

      id = R.id.sort_button_divider2;
      View sortButtonDivider2 = rootView.findViewById(id);
      if (sortButtonDivider2 == null) {
        break missingId;
      }

      id = R.id.sort_public_group_by_created_button;
      Button sortPublicGroupByCreatedButton = rootView.findViewById(id);
      if (sortPublicGroupByCreatedButton == null) {
        break missingId;
      }

      id = R.id.sort_public_group_by_name_button;
      Button sortPublicGroupByNameButton = rootView.findViewById(id);
      if (sortPublicGroupByNameButton == null) {
        break missingId;
      }

      id = R.id.sort_public_group_by_subscribe_button;
      Button sortPublicGroupBySubscribeButton = rootView.findViewById(id);
      if (sortPublicGroupBySubscribeButton == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a tree with any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityPublicGroupFeedBinding((ConstraintLayout) rootView,
          publicGroupCountSortLayout, publicGroupCountTextView, binding_publicGroupEmptyView,
          publicGroupFeedSearchView, publicGroupFeedSearchViewLayout, publicGroupList,
          publicGroupToolBar, searchGroupIconView, sortButtonDivider, sortButtonDivider2,
          sortPublicGroupByCreatedButton, sortPublicGroupByNameButton,
          sortPublicGroupBySubscribeButton);
    }
    // The missing id is turned into its full package:type/entry resource name, so the message
    // reads as a name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
