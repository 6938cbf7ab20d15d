/*
 * Wraps the fragment_select_user_list layout so callers get its five child views as typed final
 * fields instead of repeated findViewById calls. A caller either uses inflate, which inflates the
 * layout and hands the new root to bind, or calls bind directly on a view it already inflated.
 * bind looks the children up in a fixed order and constructs the binding only when every one is
 * found. The first absent child stops it with a NullPointerException that names that child's id.
 * The fields are final, so the binding never changes after construction.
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
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.SingleHeaderFooterListView;

public final class FragmentSelectUserListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout userListSelectBottomBtn;

  @NonNull
  public final LinearLayout userListSelectHeaderContainer;

  @NonNull
  public final HorizontalScrollView userListSelectHeaderContainerScroll;

  @NonNull
  public final SingleHeaderFooterListView userListSelectListview;

  @NonNull
  public final ListView userListSelectSearchListview;

  /**
   * Private so instances only come from bind, which has already checked each argument for null.
   */
  private FragmentSelectUserListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout userListSelectBottomBtn,
      @NonNull LinearLayout userListSelectHeaderContainer,
      @NonNull HorizontalScrollView userListSelectHeaderContainerScroll,
      @NonNull SingleHeaderFooterListView userListSelectListview,
      @NonNull ListView userListSelectSearchListview) {
    this.rootView = rootView;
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
  public static FragmentSelectUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterward means parent only supplies layout params during
    // inflation; when attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_select_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectUserListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: each lookup that returns null breaks out to the throw below while id still
    // holds the failed id; reaching the return means all five views were found.
    missingId: {
      // This id is read from com.peltavex.teamup.hshi.R, while the layout comes from com.peltavex.teamup.R.
      // The lookup only finds the view if the inflated layout holds a view with this same id
      // value.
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

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentSelectUserListBinding((LinearLayout) rootView, userListSelectBottomBtn,
          userListSelectHeaderContainer, userListSelectHeaderContainerScroll,
          userListSelectListview, userListSelectSearchListview);
    }
    // For example, if the first two lookups succeed and the scroll view is absent, id is
    // R.id.user_list_select_header_container_scroll, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
