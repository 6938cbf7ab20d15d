/*
 * Binds ShareRoomFragment's four view fields from the inflated root view, and unbind sets them
 * back to null.
 */
package com.peltavex.teamup.ui.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class ShareRoomFragment_ViewBinding implements Unbinder {
  private ShareRoomFragment target;

  /**
   * findRequiredViewAsType fails if the layout lacks a view with that id or the view is of another
   * type, and the field name in each message identifies which one.
   */
  public ShareRoomFragment_ViewBinding(ShareRoomFragment target, View source) {
    this.target = target;

    target.emptyLabel = Utils.findRequiredViewAsType(source, R.id.roomlist_empty_label, "field 'emptyLabel'", TextView.class);
    target.roomListView = Utils.findRequiredViewAsType(source, R.id.roomlist_listview, "field 'roomListView'", ListView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, com.peltavex.teamup.hshi.R.id.loading_progress, "field 'loadingIndicator'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.roomList_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShareRoomFragment target = this.target;
    // Unbinding works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLabel = null;
    target.roomListView = null;
    target.loadingIndicator = null;
    target.refreshLayout = null;
  }
}
