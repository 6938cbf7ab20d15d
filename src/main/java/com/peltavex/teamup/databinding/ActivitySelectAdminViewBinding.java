/*
 * Binds the admin-selection screen: it inflates activity_select_admin_view, or takes an existing
 * root, and finds six required child views into final fields. The two inflate overloads funnel
 * into bind. bind performs the lookups in order and throws a NullPointerException naming the first
 * id that is absent. getRoot returns the LinearLayout root for the caller to install.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.SingleHeaderFooterListView;

/**
 * Only produced by bind after all six views are found, so none of its public fields is null.
 */
public final class ActivitySelectAdminViewBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout userListSelectBottomBtn;

  @NonNull
  public final LinearLayout userListSelectHeaderContainer;

  @NonNull
  public final HorizontalScrollView userListSelectHeaderContainerScroll;

  /**
   * An app-specific list view type, found directly by id. The plain ListView in the next field is
   * a separate lookup with its own id.
   */
  @NonNull
  public final SingleHeaderFooterListView userListSelectListview;

  @NonNull
  public final ListView userListSelectSearchListview;

  /**
   * Private, so bind is the only code path that builds a binding.
   */
  private ActivitySelectAdminViewBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull LinearLayout userListSelectBottomBtn,
      @NonNull LinearLayout userListSelectHeaderContainer,
      @NonNull HorizontalScrollView userListSelectHeaderContainerScroll,
      @NonNull SingleHeaderFooterListView userListSelectListview,
      @NonNull ListView userListSelectSearchListview) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.userListSelectBottomBtn = userListSelectBottomBtn;
    this.userListSelectHeaderContainer = userListSelectHeaderContainer;
    this.userListSelectHeaderContainerScroll = userListSelectHeaderContainerScroll;
    this.userListSelectListview = userListSelectListview;
    this.userListSelectSearchListview = userListSelectSearchListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAdminViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving installation of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAdminViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, and bind relies on
    // that. When attachToParent is true the root is added to parent afterwards, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_select_admin_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored in id before its lookup, so a break leaves id naming the view that was not
   * found.
   */
  @NonNull
  public static ActivitySelectAdminViewBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below. Falling through to the constructor call means all
    // six views exist.
    missingId: {
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.user_list_select_bottom_btn;
      LinearLayout userListSelectBottomBtn = rootView.findViewById(id);
      if (userListSelectBottomBtn == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.user_list_select_header_container;
      LinearLayout userListSelectHeaderContainer = rootView.findViewById(id);
      if (userListSelectHeaderContainer == null) {
        break missingId;
      }

      // Read from com.peltavex.teamup.R, unlike its neighbours. It must still match the id used in the
      // inflated layout.
      id = R.id.user_list_select_header_container_scroll;
      HorizontalScrollView userListSelectHeaderContainerScroll = rootView.findViewById(id);
      if (userListSelectHeaderContainerScroll == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.user_list_select_listview;
      SingleHeaderFooterListView userListSelectListview = rootView.findViewById(id);
      if (userListSelectListview == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.user_list_select_search_listview;
      ListView userListSelectSearchListview = rootView.findViewById(id);
      if (userListSelectSearchListview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws if the layout's top element is another
      // type.
      return new ActivitySelectAdminViewBinding((LinearLayout) rootView, toolbar,
          userListSelectBottomBtn, userListSelectHeaderContainer,
          userListSelectHeaderContainerScroll, userListSelectListview, userListSelectSearchListview);
    }
    // Turns the int id into its full resource name in package:type/entry form. For example, a
    // missing user_list_select_search_listview makes it the last name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
