/*
 * Wraps the user list screen. It holds a toolbar, an included banner and an included loading
 * indicator, each wrapped in its own binding, along with a user list, a search result list and a
 * text shown for empty searches. inflate builds the tree from user_list_view and calls bind. bind
 * checks six views in a fixed order and stops with a NullPointerException that names the first one
 * absent. The root is a ConstraintLayout, so getRoot returns that type.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class UserListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNhBannerBinding bannerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView userList;

  /**
   * The binding of the included loading layout. bind builds it from the view found under
   * userListLoadingView.
   */
  @NonNull
  public final LoadingProgressLayoutBinding userListLoadingView;

  @NonNull
  public final TextView userSearchEmptyText;

  @NonNull
  public final RecyclerView userSearchList;

  private UserListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNhBannerBinding bannerLayout, @NonNull Toolbar toolbar,
      @NonNull RecyclerView userList, @NonNull LoadingProgressLayoutBinding userListLoadingView,
      @NonNull TextView userSearchEmptyText, @NonNull RecyclerView userSearchList) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.toolbar = toolbar;
    this.userList = userList;
    this.userListLoadingView = userListLoadingView;
    this.userSearchEmptyText = userSearchEmptyText;
    this.userSearchList = userSearchList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root is returned rather than the parent, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.user_list_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the ID of the view that was not
    // found.
    missingId: {
      id = com.peltavex.teamup.hshi.R.id.bannerLayout;
      View bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }
      // Each included layout is wrapped right after its view is found. Any exception from a nested
      // bind is therefore thrown before the later views are checked.
      LayoutNhBannerBinding binding_bannerLayout = LayoutNhBannerBinding.bind(bannerLayout);

      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // userList, userListLoadingView and userSearchList are read from the app's own R class,
      // while the other IDs come from com.peltavex.teamup.hshi.R.
      id = R.id.userList;
      RecyclerView userList = rootView.findViewById(id);
      if (userList == null) {
        break missingId;
      }

      id = R.id.userListLoadingView;
      View userListLoadingView = rootView.findViewById(id);
      if (userListLoadingView == null) {
        break missingId;
      }
      LoadingProgressLayoutBinding binding_userListLoadingView = LoadingProgressLayoutBinding.bind(userListLoadingView);

      id = com.peltavex.teamup.hshi.R.id.userSearchEmptyText;
      TextView userSearchEmptyText = rootView.findViewById(id);
      if (userSearchEmptyText == null) {
        break missingId;
      }

      id = R.id.userSearchList;
      RecyclerView userSearchList = rootView.findViewById(id);
      if (userSearchList == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new UserListViewBinding((ConstraintLayout) rootView, binding_bannerLayout, toolbar,
          userList, binding_userListLoadingView, userSearchEmptyText, userSearchList);
    }
    // Example: if userSearchList is absent, the message is "Missing required view with ID: " plus
    // its package:id/userSearchList style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
