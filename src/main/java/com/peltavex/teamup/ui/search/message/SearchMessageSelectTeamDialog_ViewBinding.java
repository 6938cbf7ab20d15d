/*
 * Connects the dialog's list field to the list view with the matching id and clears that link on
 * unbind.
 */
package com.peltavex.teamup.ui.search.message;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class SearchMessageSelectTeamDialog_ViewBinding implements Unbinder {
  private SearchMessageSelectTeamDialog target;

  public SearchMessageSelectTeamDialog_ViewBinding(SearchMessageSelectTeamDialog target) {
    // With no explicit root view, the dialog window's decor view is searched for the list.
    this(target, target.getWindow().getDecorView());
  }

  public SearchMessageSelectTeamDialog_ViewBinding(SearchMessageSelectTeamDialog target,
      View source) {
    this.target = target;

    target.teamListView = Utils.findRequiredViewAsType(source, R.id.search_select_group_listview, "field 'teamListView'", ListView.class);
  }

  @Override
  public void unbind() {
    SearchMessageSelectTeamDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamListView = null;
  }
}
