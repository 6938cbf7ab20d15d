/*
 * Base for the list and grid holders. Its constructor binds views with ButterKnife and keeps the
 * listener through which rows report clicks and query the current selection. Subclasses fill a row
 * in onBind.
 */
package com.peltavex.teamup.ui.explorer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.peltavex.teamup.custom.TeamUpFile;

abstract class LocalFileViewHolder extends RecyclerView.ViewHolder {

    protected final LocalFileViewHolder.LocalFileViewHolderListener listener;

    LocalFileViewHolder(View itemView, LocalFileViewHolderListener l) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        listener = l;
    }

    /**
     * A selected-files size of zero means selection mode is off. Entries are matched by the name
     * passed in.
     */
    interface LocalFileViewHolderListener {

        void onClick(int adapterPosition);

        int getSelectedFilesSize();

        boolean selectedFilesContains(String name);
    }

    abstract  void onBind(TeamUpFile explorerFile);
}
