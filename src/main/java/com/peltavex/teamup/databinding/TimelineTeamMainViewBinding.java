/*
 * Binds the timeline_team_main_view layout: a ListView, a SwipeRefreshLayout and a Toolbar under a
 * LinearLayout root. The inflate overloads build the tree and call bind. bind finds the list, then
 * the swipe layout, then the toolbar, and either returns a binding holding all three or throws
 * naming the first ID it could not find.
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

import com.peltavex.teamup.R;

public final class TimelineTeamMainViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView timelineTeamMainListview;

  @NonNull
  public final SwipeRefreshLayout timelineTeamMainSwipeLayout;

  @NonNull
  public final Toolbar toolbar;

  private TimelineTeamMainViewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView timelineTeamMainListview,
      @NonNull SwipeRefreshLayout timelineTeamMainSwipeLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.timelineTeamMainListview = timelineTeamMainListview;
    this.timelineTeamMainSwipeLayout = timelineTeamMainSwipeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineTeamMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineTeamMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the parent only provides layout parameters. addView below
    // adds the root when asked, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.timeline_team_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineTeamMainViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the root and its descendants, so each ID must be present somewhere in
    // the inflated tree for the block to reach the constructor.
    missingId: {
      id = R.id.timeline_team_main_listview;
      ListView timelineTeamMainListview = rootView.findViewById(id);
      if (timelineTeamMainListview == null) {
        break missingId;
      }

      id = R.id.timeline_team_main_swipe_layout;
      SwipeRefreshLayout timelineTeamMainSwipeLayout = rootView.findViewById(id);
      if (timelineTeamMainSwipeLayout == null) {
        break missingId;
      }

      // The toolbar ID is taken from com.peltavex.teamup.hshi.R, not this module's R; the layout must
      // still contain a view with it.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new TimelineTeamMainViewBinding((LinearLayout) rootView, timelineTeamMainListview,
          timelineTeamMainSwipeLayout, toolbar);
    }
    // Because the swipe layout is checked before the toolbar, a layout missing both reports the
    // swipe layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
