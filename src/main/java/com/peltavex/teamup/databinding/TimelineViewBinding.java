/*
 * Gives typed access to the timeline_view layout: inflate builds it and passes the root to bind,
 * which finds a text button, a list and a swipe-refresh layout by id. Once bind returns, all of
 * these fields are set and never change, and getRoot returns the RelativeLayout root for callers
 * to display.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class TimelineViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView feedNewBtn;

  @NonNull
  public final ListView timeLineListView;

  @NonNull
  public final SwipeRefreshLayout timelineSwipeLayout;

  private TimelineViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView feedNewBtn,
      @NonNull ListView timeLineListView, @NonNull SwipeRefreshLayout timelineSwipeLayout) {
    this.rootView = rootView;
    this.feedNewBtn = feedNewBtn;
    this.timeLineListView = timeLineListView;
    this.timelineSwipeLayout = timelineSwipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only supplies its layout params here,
    // and addView below runs only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.timeline_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view and leave its id in id, so the exception below can
    // name it.
    missingId: {
      id = R.id.feed_new_btn;
      TextView feedNewBtn = rootView.findViewById(id);
      if (feedNewBtn == null) {
        break missingId;
      }

      id = R.id.timeLineListView;
      ListView timeLineListView = rootView.findViewById(id);
      if (timeLineListView == null) {
        break missingId;
      }

      id = R.id.timeline_swipe_layout;
      SwipeRefreshLayout timelineSwipeLayout = rootView.findViewById(id);
      if (timelineSwipeLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException, not with the
      // missing-view error.
      return new TimelineViewBinding((RelativeLayout) rootView, feedNewBtn, timeLineListView,
          timelineSwipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
