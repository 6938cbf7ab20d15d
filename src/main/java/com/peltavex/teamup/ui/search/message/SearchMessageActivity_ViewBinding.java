/*
 * Binds a SearchMessageActivity's expandable message list, loading-progress layout and toolbar
 * fields to views looked up by id, and nulls them on unbind. The toolbar id comes from the hshi R
 * class rather than the app's own R, so that layout must use that id.
 */
package com.peltavex.teamup.ui.search.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.AnimatedExpandableListView;

public class SearchMessageActivity_ViewBinding implements Unbinder {
  private SearchMessageActivity target;

  public SearchMessageActivity_ViewBinding(SearchMessageActivity target) {
    // Looks in the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchMessageActivity_ViewBinding(SearchMessageActivity target, View source) {
    this.target = target;

    // Throws at bind time if the view is missing or is not an AnimatedExpandableListView.
    target.messageListView = Utils.findRequiredViewAsType(source, R.id.search_message_list_view, "field 'messageListView'", AnimatedExpandableListView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.search_message_loading_progress, "field 'progressLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.peltavex.teamup.hshi.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SearchMessageActivity target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageListView = null;
    target.progressLayout = null;
    target.toolbar = null;
  }
}
