/*
 * Callback reporting a long-pressed RecyclerView item by its adapter and position.
 */
package com.peltavex.teamup.custom;

import androidx.recyclerview.widget.RecyclerView;

public interface OnRecyclerItemLongClickListener {
    void onItemLongClick(RecyclerView.Adapter adapter, int position);
}
