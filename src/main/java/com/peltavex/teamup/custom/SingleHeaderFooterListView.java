/*
 * A ListView that accepts at most one header view and one footer view. Two booleans record whether
 * each slot is taken, and add calls are ignored while it is taken. The matching remove call frees
 * the slot again. The flags are exposed through hasHeaderView and hasFooterView.
 */
package com.peltavex.teamup.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class SingleHeaderFooterListView extends ListView {
    private boolean mHasHeaderView = false;
    private boolean mHasFooterView = false;

    public SingleHeaderFooterListView(Context context) {
        super(context);
    }

    public SingleHeaderFooterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleHeaderFooterListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addHeaderView(View v) {
        // The one-argument form adds the header as non-selectable with no data attached.
        if (!mHasHeaderView) {
            super.addHeaderView(v, null, false);
            mHasHeaderView = true;
        }
    }

    @Override
    public void addHeaderView(View v, Object data, boolean isSelectable) {
        if (!mHasHeaderView) {
            super.addHeaderView(v, data, isSelectable);
            mHasHeaderView = true;
        }
    }

    @Override
    public boolean removeHeaderView(View v) {
        if (mHasHeaderView) {
            // The flag is cleared before the platform removal and regardless of its result, so
            // even a view that was never the header frees the slot for a later add.
            mHasHeaderView = false;
            return super.removeHeaderView(v);
        }

        return false;
    }

    public boolean hasHeaderView() {
        return mHasHeaderView;
    }

    @Override
    public void addFooterView(View v) {
        if (!mHasFooterView) {
            super.addFooterView(v);
            mHasFooterView = true;
        }
    }

    @Override
    public void addFooterView(View v, Object data, boolean isSelectable) {
        if (!mHasFooterView) {
            super.addFooterView(v, data, isSelectable);
            mHasFooterView = true;
        }
    }

    @Override
    public boolean removeFooterView(View v) {
        if (mHasFooterView) {
            // Same order as for headers: the platform result is returned, but the flag is reset
            // either way.
            mHasFooterView = false;
            return super.removeFooterView(v);
        }

        return false;
    }

    public boolean hasFooterView() {
        return mHasFooterView;
    }
}
