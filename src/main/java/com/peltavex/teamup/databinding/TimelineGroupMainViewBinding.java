/*
 * Binds the timeline_group_main_view layout: a ConstraintLayout root holding a list, a floating
 * post button, a swipe-to-refresh container and a toolbar. inflate creates the view tree and
 * passes it to bind, which looks up the four children by id. bind either builds the binding or
 * throws a NullPointerException naming the first id it cannot find. Once built, every field is
 * non-null and never reassigned.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.peltavex.teamup.R;

public final class TimelineGroupMainViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView timelineGroupMainListview;

  @NonNull
  public final FloatingActionButton timelineGroupMainPostButton;

  /**
   * Looked up by id like the others, so it is found whether or not the list is its direct child;
   * bind does not check how the two are nested.
   */
  @NonNull
  public final SwipeRefreshLayout timelineGroupMainSwipeLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller, and it passes views that it has already checked for null.
   */
  private TimelineGroupMainViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView timelineGroupMainListview,
      @NonNull FloatingActionButton timelineGroupMainPostButton,
      @NonNull SwipeRefreshLayout timelineGroupMainSwipeLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.timelineGroupMainListview = timelineGroupMainListview;
    this.timelineGroupMainPostButton = timelineGroupMainPostButton;
    this.timelineGroupMainSwipeLayout = timelineGroupMainSwipeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineGroupMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineGroupMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off, so the returned view is the layout root itself, which bind then
    // casts to ConstraintLayout; attaching, when asked for, is done afterwards with addView.
    View root = inflater.inflate(R.layout.timeline_group_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineGroupMainViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.timeline_group_main_listview;
      ListView timelineGroupMainListview = rootView.findViewById(id);
      if (timelineGroupMainListview == null) {
        break missingId;
      }

      id = R.id.timeline_group_main_post_button;
      FloatingActionButton timelineGroupMainPostButton = rootView.findViewById(id);
      if (timelineGroupMainPostButton == null) {
        break missingId;
      }

      id = R.id.timeline_group_main_swipe_layout;
      SwipeRefreshLayout timelineGroupMainSwipeLayout = rootView.findViewById(id);
      if (timelineGroupMainSwipeLayout == null) {
        break missingId;
      }

      // The toolbar id comes from com.peltavex.teamup.hshi.R and not from this package's R, so the
      // layout's Toolbar must carry that id.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast to ConstraintLayout comes last, so a
      // root of another type is caught only after every id has been found.
      return new TimelineGroupMainViewBinding((ConstraintLayout) rootView,
          timelineGroupMainListview, timelineGroupMainPostButton, timelineGroupMainSwipeLayout,
          toolbar);
    }
    // Builds the message from the resource name of the id that failed, not from its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
