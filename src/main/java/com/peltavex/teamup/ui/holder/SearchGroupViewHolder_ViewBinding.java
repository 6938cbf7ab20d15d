/*
 * Assigns SearchGroupViewHolder's fold icon and title fields from the root view, and sets them
 * back to null on unbind.
 */
package com.peltavex.teamup.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class SearchGroupViewHolder_ViewBinding implements Unbinder {
    private SearchGroupViewHolder target;

    public SearchGroupViewHolder_ViewBinding(SearchGroupViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent from the layout or the view
        // has the wrong class.
        target.foldImageView = Utils.findRequiredViewAsType(source, R.id.search_team_group_item_fold_image_view, "field 'foldImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.search_team_group_item_title_text_view, "field 'titleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchGroupViewHolder target = this.target;
        // Clearing target before the fields makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.foldImageView = null;
        target.titleTextView = null;
    }
}
