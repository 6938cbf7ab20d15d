/*
 * Callback reporting a tapped RecyclerView item by its adapter and position.
 */
package com.peltavex.teamup.custom;

import androidx.recyclerview.widget.RecyclerView;

public interface OnRecyclerItemClickListener {
    void onItemClick(RecyclerView.Adapter adapter, int position);
}
