/*
 * Binds room_list_view: a ConstraintLayout root holding a banner sub-layout, a
 * HeightRatioSwipeRefreshLayout, a RecyclerView, and an empty-state LinearLayout with an action
 * TextView. inflate creates the tree and passes it to bind. bind finds each child by id, turns the
 * banner view into its own LayoutNhBannerBinding, and builds this binding only when every child is
 * found. The children are resolved once, and the binding keeps only these final references.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.HeightRatioSwipeRefreshLayout;

public final class RoomListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the nested binding built from the view with the bannerLayout id, rather than that
   * view itself.
   */
  @NonNull
  public final LayoutNhBannerBinding bannerLayout;

  @NonNull
  public final HeightRatioSwipeRefreshLayout roomListRefresh;

  @NonNull
  public final TextView roomlistEmptyAction;

  @NonNull
  public final LinearLayout roomlistEmptyLayout;

  @NonNull
  public final RecyclerView roomlistListview;

  private RoomListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNhBannerBinding bannerLayout,
      @NonNull HeightRatioSwipeRefreshLayout roomListRefresh,
      @NonNull TextView roomlistEmptyAction, @NonNull LinearLayout roomlistEmptyLayout,
      @NonNull RecyclerView roomlistListview) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.roomListRefresh = roomListRefresh;
    this.roomlistEmptyAction = roomlistEmptyAction;
    this.roomlistEmptyLayout = roomlistEmptyLayout;
    this.roomlistListview = roomlistListview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The view is added afterwards when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.room_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomListViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This id comes from com.peltavex.teamup.hshi.R, not this package's R, so renaming it there
      // changes this lookup.
      id = com.peltavex.teamup.hshi.R.id.bannerLayout;
      View bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before a
      // missing refresh, empty-state or list view would be reported.
      LayoutNhBannerBinding bannerLayoutBinding = LayoutNhBannerBinding.bind(bannerLayout);

      id = R.id.roomList_refresh;
      HeightRatioSwipeRefreshLayout roomListRefresh =
          (HeightRatioSwipeRefreshLayout) rootView.findViewById(id);
      if (roomListRefresh == null) {
        break missingId;
      }

      id = R.id.roomlist_empty_action;
      TextView roomlistEmptyAction = (TextView) rootView.findViewById(id);
      if (roomlistEmptyAction == null) {
        break missingId;
      }

      id = R.id.roomlist_empty_layout;
      LinearLayout roomlistEmptyLayout = (LinearLayout) rootView.findViewById(id);
      if (roomlistEmptyLayout == null) {
        break missingId;
      }

      id = R.id.roomlist_listview;
      RecyclerView roomlistListview = (RecyclerView) rootView.findViewById(id);
      if (roomlistListview == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed. The root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new RoomListViewBinding((ConstraintLayout) rootView, bannerLayoutBinding,
          roomListRefresh, roomlistEmptyAction, roomlistEmptyLayout, roomlistListview);
    }
    // id holds the first id not found, from either R class. It is resolved through the root view's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
