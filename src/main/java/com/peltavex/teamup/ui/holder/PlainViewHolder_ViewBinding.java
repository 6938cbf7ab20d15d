/*
 * Binds PlainViewHolder's title TextView from the item view and clears it on unbind.
 */
package com.peltavex.teamup.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class PlainViewHolder_ViewBinding implements Unbinder {
  private PlainViewHolder target;

  public PlainViewHolder_ViewBinding(PlainViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or not a TextView.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.plain_item_title_text_view, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PlainViewHolder target = this.target;
    // unbind works once; target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
  }
}
