/*
 * Wraps the activity_feed_setting_expel_member layout, a LinearLayout, as typed fields. They cover
 * searchUserList and its container, userList, userListTree and their container, an empty-state
 * layout and a toolbar. The inflate overloads create the view tree and pass it to bind. bind looks
 * up the seven children in a fixed order and aborts on the first missing id. Otherwise it returns
 * a binding whose public final fields give direct access to each view. Because of that order, the
 * error names the first absent view when several are missing.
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

public final class ActivityFeedSettingExpelMemberBinding implements ViewBinding {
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
   * Private, so instances come only from bind, after all seven views were found.
   */
  private ActivityFeedSettingExpelMemberBinding(@NonNull LinearLayout rootView,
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
  public static ActivityFeedSettingExpelMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedSettingExpelMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does. attachToParent true therefore requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_feed_setting_expel_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedSettingExpelMemberBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.searchUserList;
      ListView searchUserList = rootView.findViewById(id);
      if (searchUserList == null) {
        break missingId;
      }

      id = R.id.searchUserList_container;
      LinearLayout searchUserListContainer = rootView.findViewById(id);
      if (searchUserListContainer == null) {
        break missingId;
      }

      // Only the toolbar id here comes from com.peltavex.teamup.hshi.R; the other six use the imported
      // R.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userList;
      // The view with this id must be a SingleHeaderFooterListView or a subclass, or the
      // assignment throws ClassCastException.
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
      // The same rule applies here: a view with this id whose class is not
      // AnimatedExpandableListView fails the assignment with ClassCastException.
      AnimatedExpandableListView userListTree = rootView.findViewById(id);
      if (userListTree == null) {
        break missingId;
      }

      id = R.id.userlist_empty_layout;
      LinearLayout userlistEmptyLayout = rootView.findViewById(id);
      if (userlistEmptyLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The seven children are passed in
      // constructor order.
      return new ActivityFeedSettingExpelMemberBinding((LinearLayout) rootView, searchUserList,
          searchUserListContainer, toolbar, userList, userListContainer, userListTree,
          userlistEmptyLayout);
    }
    // If both userList_tree and userlist_empty_layout are absent, only the tree's id reaches this
    // line, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
