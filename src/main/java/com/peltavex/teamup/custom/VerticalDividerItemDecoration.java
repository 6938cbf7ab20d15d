/*
 * Item decoration that reserves the divider's intrinsic height in getItemOffsets and paints the
 * divider into that space in onDraw. Both use the same rules for which rows get a line above or
 * below, so space and drawing stay aligned. The drawable is read once from the theme's
 * listDivider; when the theme has none, both methods do nothing.
 */
package com.peltavex.teamup.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider between the rows of a vertical list. The divider above the first
 * row and below the last row are drawn only when asked for; fullWidth draws the lines across the
 * parent's horizontal padding as well.
 */
public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final boolean drawTop;
    private final boolean drawBottom;
    private final boolean fullWidth;

    public VerticalDividerItemDecoration(Context context) {
        this(context, false, false, false);
    }

    public VerticalDividerItemDecoration(Context context, boolean drawTop, boolean drawBottom, boolean fullWidth) {
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        // May be null; both callbacks then return early, adding neither space nor lines.
        divider = attributes.getDrawable(0);
        // A TypedArray must be recycled once read.
        attributes.recycle();
        this.drawTop = drawTop;
        this.drawBottom = drawBottom;
        this.fullWidth = fullWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        int height = divider.getIntrinsicHeight();
        // Space above goes only to the first row, and only with drawTop.
        if (position == 0 && drawTop) {
            outRect.top = height;
        }
        // Every row gets space below except the last, unless drawBottom; e.g. 5 items without
        // drawBottom get lines below rows 0-3.
        if (position != state.getItemCount() - 1 || drawBottom) {
            outRect.bottom = height;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // Without fullWidth the line stops at the parent's horizontal padding.
        int left = fullWidth ? 0 : parent.getPaddingLeft();
        int right = fullWidth ? parent.getWidth() : parent.getWidth() - parent.getPaddingRight();
        int height = divider.getIntrinsicHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Adapter position rather than child index, so the first and last tests hold while
            // scrolled.
            int position = parent.getChildAdapterPosition(child);
            if (position == 0 && drawTop) {
                // Drawn in the top offset reserved above the first row.
                int top = child.getTop() - height;
                divider.setBounds(left, top, right, top + height);
                divider.draw(canvas);
            }
            if (position != state.getItemCount() - 1 || drawBottom) {
                int top = child.getBottom();
                divider.setBounds(left, top, right, top + height);
                divider.draw(canvas);
            }
        }
    }
}
