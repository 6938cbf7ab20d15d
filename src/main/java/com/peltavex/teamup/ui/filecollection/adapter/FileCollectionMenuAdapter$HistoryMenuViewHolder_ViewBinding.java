/*
 * Attaches the title text view and check image of a HistoryMenuViewHolder by looking up each id
 * under the source view, and detaches them in unbind. unbind clears the target reference first, so
 * a second call throws IllegalStateException instead of nulling the fields twice.
 */
package com.peltavex.teamup.ui.filecollection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.hshi.R;

public class FileCollectionMenuAdapter$HistoryMenuViewHolder_ViewBinding implements Unbinder {
  private FileCollectionMenuAdapter.HistoryMenuViewHolder target;

  public FileCollectionMenuAdapter$HistoryMenuViewHolder_ViewBinding(
      FileCollectionMenuAdapter.HistoryMenuViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.history_menu_title, "field 'title'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.history_menu_check, "field 'check'", ImageView.class);
  }

  @Override
  public void unbind() {
    FileCollectionMenuAdapter.HistoryMenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.check = null;
  }
}
