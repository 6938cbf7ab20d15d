/*
 * Wraps the views of the activity_chat_kick layout in typed final fields so callers skip repeated
 * lookups. Both inflate overloads build the view tree and hand it to bind. bind finds each
 * required child by id and stops at the first one missing. Otherwise it builds the binding through
 * the private constructor. Callers reach the outer LinearLayout through getRoot and the five
 * children through the public fields.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ActivityChatKickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView userList;

  @NonNull
  public final LinearLayout userListSelectHeaderContainer;

  @NonNull
  public final HorizontalScrollView userListSelectHeaderContainerScroll;

  @NonNull
  public final RecyclerView userSearchList;

  private ActivityChatKickBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull RecyclerView userList, @NonNull LinearLayout userListSelectHeaderContainer,
      @NonNull HorizontalScrollView userListSelectHeaderContainerScroll,
      @NonNull RecyclerView userSearchList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.userList = userList;
    this.userListSelectHeaderContainer = userListSelectHeaderContainer;
    this.userListSelectHeaderContainerScroll = userListSelectHeaderContainerScroll;
    this.userSearchList = userSearchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatKickBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatKickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so a given parent only supplies layout params here.
    // The addView below does the attaching, and it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_chat_kick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatKickBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // This id is read from com.peltavex.teamup.hshi.R rather than the imported R, so the view must
      // carry that value in the inflated layout.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userList;
      RecyclerView userList = rootView.findViewById(id);
      if (userList == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.user_list_select_header_container;
      LinearLayout userListSelectHeaderContainer = rootView.findViewById(id);
      if (userListSelectHeaderContainer == null) {
        break missingId;
      }

      id = R.id.user_list_select_header_container_scroll;
      HorizontalScrollView userListSelectHeaderContainerScroll = rootView.findViewById(id);
      if (userListSelectHeaderContainerScroll == null) {
        break missingId;
      }

      id = R.id.userSearchList;
      RecyclerView userSearchList = rootView.findViewById(id);
      if (userSearchList == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A root of any other type throws
      // ClassCastException here, even after every child lookup succeeded.
      return new ActivityChatKickBinding((LinearLayout) rootView, toolbar, userList,
          userListSelectHeaderContainer, userListSelectHeaderContainerScroll, userSearchList);
    }
    // getResourceName returns a name of the form package:id/entry. If the list is missing, for
    // example, the message ends in id/userList rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
