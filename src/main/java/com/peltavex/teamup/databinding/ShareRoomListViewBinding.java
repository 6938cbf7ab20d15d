/*
 * Binds the share_room_list_view layout. Its FrameLayout root holds a swipe-to-refresh container,
 * an empty-state label and a list. inflate builds the tree and passes its top view to bind. bind
 * resolves the three views in order and either returns a binding with final references to them or
 * throws a NullPointerException naming the first missing ID.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ShareRoomListViewBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout roomListRefresh;

  @NonNull
  public final TextView roomlistEmptyLabel;

  @NonNull
  public final ListView roomlistListview;

  private ShareRoomListViewBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout roomListRefresh, @NonNull TextView roomlistEmptyLabel,
      @NonNull ListView roomlistListview) {
    this.rootView = rootView;
    this.roomListRefresh = roomListRefresh;
    this.roomlistEmptyLabel = roomlistEmptyLabel;
    this.roomlistListview = roomlistListview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareRoomListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareRoomListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root as the layout's top view rather than
    // the parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.share_room_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareRoomListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order refresh layout, empty label, list, and the first one to fail
    // decides which ID the exception reports.
    missingId: {
      id = R.id.roomList_refresh;
      // findViewById searches the root and all its descendants, so these views need not be direct
      // children of the FrameLayout.
      SwipeRefreshLayout roomListRefresh = rootView.findViewById(id);
      if (roomListRefresh == null) {
        break missingId;
      }

      id = R.id.roomlist_empty_label;
      TextView roomlistEmptyLabel = rootView.findViewById(id);
      if (roomlistEmptyLabel == null) {
        break missingId;
      }

      id = R.id.roomlist_listview;
      ListView roomlistListview = rootView.findViewById(id);
      if (roomlistListview == null) {
        break missingId;
      }

      // The layout's top element must be a FrameLayout, or this cast throws ClassCastException.
      return new ShareRoomListViewBinding((FrameLayout) rootView, roomListRefresh,
          roomlistEmptyLabel, roomlistListview);
    }
    // getResourceName converts the failing ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
