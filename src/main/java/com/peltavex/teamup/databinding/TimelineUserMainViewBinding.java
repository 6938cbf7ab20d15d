/*
 * Binds the timeline_user_main_view layout: a FloatingActionButton, two LinearLayout-based views
 * (an empty layout and a SwipeRefreshLayout), a ListView and a Toolbar under a LinearLayout root.
 * The inflate overloads create the tree and call bind. bind looks the five children up in a fixed
 * order and returns a fully populated binding, or throws naming the first ID it could not resolve.
 * Every public field is final and set once, so the references stay tied to the tree passed to
 * bind.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.peltavex.teamup.R;

public final class TimelineUserMainViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton floatingMenu;

  @NonNull
  public final LinearLayout timelineUserMainEmptyLayout;

  @NonNull
  public final ListView timelineUserMainListview;

  @NonNull
  public final SwipeRefreshLayout timelineUserMainSwipeLayout;

  @NonNull
  public final Toolbar toolbar;

  private TimelineUserMainViewBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton floatingMenu,
      @NonNull LinearLayout timelineUserMainEmptyLayout,
      @NonNull ListView timelineUserMainListview,
      @NonNull SwipeRefreshLayout timelineUserMainSwipeLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.floatingMenu = floatingMenu;
    this.timelineUserMainEmptyLayout = timelineUserMainEmptyLayout;
    this.timelineUserMainListview = timelineUserMainListview;
    this.timelineUserMainSwipeLayout = timelineUserMainSwipeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineUserMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineUserMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done unattached, so the parent only contributes layout parameters. The explicit
    // addView below handles attachment, and a true flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.timeline_user_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineUserMainViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which ID is reported when several are absent: the floating
    // button is checked first, the toolbar last.
    missingId: {
      id = R.id.floating_menu;
      FloatingActionButton floatingMenu = rootView.findViewById(id);
      if (floatingMenu == null) {
        break missingId;
      }

      id = R.id.timeline_user_main_empty_layout;
      LinearLayout timelineUserMainEmptyLayout = rootView.findViewById(id);
      if (timelineUserMainEmptyLayout == null) {
        break missingId;
      }

      id = R.id.timeline_user_main_listview;
      ListView timelineUserMainListview = rootView.findViewById(id);
      if (timelineUserMainListview == null) {
        break missingId;
      }

      id = R.id.timeline_user_main_swipe_layout;
      SwipeRefreshLayout timelineUserMainSwipeLayout = rootView.findViewById(id);
      if (timelineUserMainSwipeLayout == null) {
        break missingId;
      }

      // Unlike the other IDs here, the toolbar ID comes from com.peltavex.teamup.hshi.R.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root cast assumes a LinearLayout
      // root.
      return new TimelineUserMainViewBinding((LinearLayout) rootView, floatingMenu,
          timelineUserMainEmptyLayout, timelineUserMainListview, timelineUserMainSwipeLayout,
          toolbar);
    }
    // For example, a tree holding every view except timeline_user_main_listview breaks at the
    // third lookup, leaving id set to that list ID. getResourceName then supplies its name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
