/*
 * RecyclerView decoration that sets only the left offset of each grid item, using a fixed item
 * width from resources and a spacing given in dp. The first column is pushed right, every other
 * column gets the spacing alone, and nothing changes while the decoration is disabled.
 */
package com.peltavex.teamup.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltavex.teamup.R;
import com.peltavex.teamup.util.Utility;

public class GridCenterAlignItemDecoration extends RecyclerView.ItemDecoration {
    private boolean enable;
    private int spacing;
    private int spanCount;

    public GridCenterAlignItemDecoration(boolean enable, int spanCount, int spacing){
        setEnable(enable);
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if(enable){
            int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            int itemWidth = parent.getResources().getDimensionPixelSize(R.dimen.file_grid_item_width);
            int rightPadding = Utility.convertDip2Pixels(parent.getContext(), spacing);
            // The first column gets one cell's width minus the item width and the spacing. For
            // example, a 1080px parent with 3 spans, 300px items and 20px spacing gives 360 - 300
            // - 20 = 40px, while the other columns get 20px.
            if (position % spanCount == 0) {
                outRect.left = parent.getWidth() / spanCount - itemWidth - rightPadding;
            } else {
                outRect.left = rightPadding;
            }

        }
    }

    public void setEnable(boolean enable){
        this.enable = enable;
    }
}
