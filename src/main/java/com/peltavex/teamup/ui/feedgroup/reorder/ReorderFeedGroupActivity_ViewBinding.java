/*
 * Finds the toolbar and the reorder list in an activity's view tree and stores them in its fields,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * so it only finds the views once the layout has been set.
 */
package com.peltavex.teamup.ui.feedgroup.reorder;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.custom.DynamicListView;
import com.peltavex.teamup.hshi.R;

public class ReorderFeedGroupActivity_ViewBinding implements Unbinder {
  private ReorderFeedGroupActivity target;

  public ReorderFeedGroupActivity_ViewBinding(ReorderFeedGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReorderFeedGroupActivity_ViewBinding(ReorderFeedGroupActivity target, View source) {
    this.target = target;

    // The toolbar id comes from the imported hshi R, the list id from the fully qualified teamup
    // R. A view that is missing or of the wrong type makes the lookup throw.
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'vToolbar'", Toolbar.class);
    target.vGroupListview = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.reorder_favorite_groups_listview, "field 'vGroupListview'", DynamicListView.class);
  }

  @Override
  public void unbind() {
    ReorderFeedGroupActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was already nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vToolbar = null;
    target.vGroupListview = null;
  }
}
