/*
 * Wraps the activity_feed_setting_member_list layout, a LinearLayout, as typed fields. They cover
 * searchUserList and its container, userList, userListTree and their container, an empty-state
 * layout and a toolbar. Both inflate overloads produce a view tree and delegate to bind. bind
 * resolves the seven children one by one and throws at the first missing one. Only a complete set
 * reaches the private constructor, so a returned binding never holds a null view.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.AnimatedExpandableListView;
import com.peltavex.teamup.custom.SingleHeaderFooterListView;

public final class ActivityFeedSettingMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView searchUserList;

  @NonNull
  public final LinearLayout searchUserListContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SingleHeaderFooterListView userList;

  @NonNull
  public final FrameLayout userListContainer;

  @NonNull
  public final AnimatedExpandableListView userListTree;

  @NonNull
  public final LinearLayout userlistEmptyLayout;

  /**
   * Private; bind calls it only after every lookup has returned a view.
   */
  private ActivityFeedSettingMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView searchUserList, @NonNull LinearLayout searchUserListContainer,
      @NonNull Toolbar toolbar, @NonNull SingleHeaderFooterListView userList,
      @NonNull FrameLayout userListContainer, @NonNull AnimatedExpandableListView userListTree,
      @NonNull LinearLayout userlistEmptyLayout) {
    this.rootView = rootView;
    this.searchUserList = searchUserList;
    this.searchUserListContainer = searchUserListContainer;
    this.toolbar = toolbar;
    this.userList = userList;
    this.userListContainer = userListContainer;
    this.userListTree = userListTree;
    this.userlistEmptyLayout = userlistEmptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedSettingMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedSettingMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so a true attachToParent with a null parent fails at
    // that call.
    View root = inflater.inflate(R.layout.activity_feed_setting_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedSettingMemberListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.searchUserList;
      // The order of lookups from here on decides which id the error names. The first absent view
      // wins even if later ones are missing too.
      ListView searchUserList = rootView.findViewById(id);
      if (searchUserList == null) {
        break missingId;
      }

      id = R.id.searchUserList_container;
      LinearLayout searchUserListContainer = rootView.findViewById(id);
      if (searchUserListContainer == null) {
        break missingId;
      }

      // The toolbar is the one id here taken from com.peltavex.teamup.hshi.R, so the layout's toolbar
      // must carry that value.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userList;
      // A view with this id must be a SingleHeaderFooterListView or a subclass; any other class
      // fails this assignment with ClassCastException.
      SingleHeaderFooterListView userList = rootView.findViewById(id);
      if (userList == null) {
        break missingId;
      }

      id = R.id.userList_container;
      FrameLayout userListContainer = rootView.findViewById(id);
      if (userListContainer == null) {
        break missingId;
      }

      id = R.id.userList_tree;
      // A view with this id must likewise be an AnimatedExpandableListView; a plain
      // ExpandableListView with this id fails the assignment.
      AnimatedExpandableListView userListTree = rootView.findViewById(id);
      if (userListTree == null) {
        break missingId;
      }

      id = R.id.userlist_empty_layout;
      LinearLayout userlistEmptyLayout = rootView.findViewById(id);
      if (userlistEmptyLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, even when all children were found.
      return new ActivityFeedSettingMemberListBinding((LinearLayout) rootView, searchUserList,
          searchUserListContainer, toolbar, userList, userListContainer, userListTree,
          userlistEmptyLayout);
    }
    // If only searchUserList_container is missing, searchUserList was already found. The message
    // then ends in id/searchUserList_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
