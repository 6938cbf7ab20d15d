/*
 * Builds a list that never recycles: each time an adapter is set, every item gets its own view
 * holder from that adapter, and that holder's item view becomes a direct child of this layout
 * before being bound to its position.
 */
package com.peltavex.teamup.ui.note.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates and binds a view for every item of a {@link RecyclerView.Adapter}
 * and adds them as direct children, in adapter order.
 *
 * */
public class AttachingLinearLayout extends LinearLayout {

    private RecyclerView.Adapter adapter;

    public AttachingLinearLayout(Context context) {
        super(context);
    }

    public AttachingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AttachingLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clearing first means a new adapter replaces the old children instead of appending to them; a
     * null adapter leaves the layout empty.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        loadWholeItems();
    }

    private void loadWholeItems() {
        if (adapter == null) return;
        int itemCount = adapter.getItemCount();
        final List<RecyclerView.ViewHolder> viewHolderList = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            // Every holder is created with view type 0, so all items get the same view even if the
            // adapter's getItemViewType would return different types.
            viewHolderList.add(adapter.onCreateViewHolder(this, 0));
        }

        // Each item view is added before it is bound, and it is bound to the position i it was
        // added at.
        for (int i = 0; i < viewHolderList.size(); i++) {
            addView(viewHolderList.get(i).itemView);
            adapter.onBindViewHolder(viewHolderList.get(i), i);
        }
    }
}
