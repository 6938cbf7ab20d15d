/*
 * Wraps the user selection screen. It holds a toolbar, an included organization path header, two
 * selection-count texts, a remove-all text, a bottom button, two ConstraintLayouts and three
 * RecyclerViews for the header, the main list and search results. inflate builds the view tree
 * from user_list_select_view and hands it to bind. bind finds each required view in a fixed order,
 * wraps the included header in its own binding, and passes everything to the private constructor.
 * A missing view stops construction with a NullPointerException that names that view's ID.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class UserListSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a plain view but the binding of the included header. bind builds it by passing the found
   * department_path view to OrganizationPathHeaderBinding.bind.
   */
  @NonNull
  public final OrganizationPathHeaderBinding departmentPath;

  @NonNull
  public final TextView removeAll;

  @NonNull
  public final TextView selectCountTextTitle;

  @NonNull
  public final TextView selectCountTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout userListContainer;

  @NonNull
  public final LinearLayout userListSelectBottomBtn;

  /**
   * This binding only finds the three RecyclerViews and sets no adapter or layout manager on any
   * of them; that setup is left to the caller.
   */
  @NonNull
  public final RecyclerView userListSelectHeaderContainer;

  @NonNull
  public final ConstraintLayout userListSelectHeaderLayout;

  @NonNull
  public final RecyclerView userListSelectListview;

  @NonNull
  public final RecyclerView userListSelectSearchListview;

  private UserListSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull OrganizationPathHeaderBinding departmentPath, @NonNull TextView removeAll,
      @NonNull TextView selectCountTextTitle, @NonNull TextView selectCountTextView,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout userListContainer,
      @NonNull LinearLayout userListSelectBottomBtn,
      @NonNull RecyclerView userListSelectHeaderContainer,
      @NonNull ConstraintLayout userListSelectHeaderLayout,
      @NonNull RecyclerView userListSelectListview,
      @NonNull RecyclerView userListSelectSearchListview) {
    this.rootView = rootView;
    this.departmentPath = departmentPath;
    this.removeAll = removeAll;
    this.selectCountTextTitle = selectCountTextTitle;
    this.selectCountTextView = selectCountTextView;
    this.toolbar = toolbar;
    this.userListContainer = userListContainer;
    this.userListSelectBottomBtn = userListSelectBottomBtn;
    this.userListSelectHeaderContainer = userListSelectHeaderContainer;
    this.userListSelectHeaderLayout = userListSelectHeaderLayout;
    this.userListSelectListview = userListSelectListview;
    this.userListSelectSearchListview = userListSelectSearchListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root is returned even when a parent is
    // given. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.user_list_select_view, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent
    // whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListSelectViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it names the first view that was not found.
    // The code after this block relies on that.
    missingId: {
      id = com.peltavex.teamup.hshi.R.id.department_path;
      View departmentPath = rootView.findViewById(id);
      if (departmentPath == null) {
        break missingId;
      }
      // The included header is bound right after it is found and before the next lookup, so any
      // exception from that nested bind is thrown before the remaining views are checked.
      OrganizationPathHeaderBinding binding_departmentPath = OrganizationPathHeaderBinding.bind(departmentPath);

      id = com.peltavex.teamup.hshi.R.id.removeAll;
      TextView removeAll = rootView.findViewById(id);
      if (removeAll == null) {
        break missingId;
      }

      // This ID is read from the app's own R class, while the neighbouring IDs come from
      // com.peltavex.teamup.hshi.R. Each must exist in the inflated layout.
      id = R.id.select_count_text_title;
      TextView selectCountTextTitle = rootView.findViewById(id);
      if (selectCountTextTitle == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.select_count_text_view;
      TextView selectCountTextView = rootView.findViewById(id);
      if (selectCountTextView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.userListContainer;
      ConstraintLayout userListContainer = rootView.findViewById(id);
      if (userListContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.user_list_select_bottom_btn;
      LinearLayout userListSelectBottomBtn = rootView.findViewById(id);
      if (userListSelectBottomBtn == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.user_list_select_header_container;
      RecyclerView userListSelectHeaderContainer = rootView.findViewById(id);
      if (userListSelectHeaderContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.user_list_select_header_layout;
      ConstraintLayout userListSelectHeaderLayout = rootView.findViewById(id);
      if (userListSelectHeaderLayout == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.user_list_select_listview;
      RecyclerView userListSelectListview = rootView.findViewById(id);
      if (userListSelectListview == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.user_list_select_search_listview;
      RecyclerView userListSelectSearchListview = rootView.findViewById(id);
      if (userListSelectSearchListview == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires the layout's root to be a
      // LinearLayout, or a ClassCastException is thrown here.
      return new UserListSelectViewBinding((LinearLayout) rootView, binding_departmentPath,
          removeAll, selectCountTextTitle, selectCountTextView, toolbar, userListContainer,
          userListSelectBottomBtn, userListSelectHeaderContainer, userListSelectHeaderLayout,
          userListSelectListview, userListSelectSearchListview);
    }
    // Example: with the toolbar absent, id stays at the toolbar ID. The message becomes "Missing
    // required view with ID: " followed by a package:id/toolbar style name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
