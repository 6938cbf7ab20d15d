package com.peltavex.teamup.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout whose pull distance to start a refresh follows the layout's height, so a
 * tall list needs a longer pull than the fixed default.
 */
public class HeightRatioSwipeRefreshLayout extends SwipeRefreshLayout {

    private static final float TRIGGER_HEIGHT_RATIO = 0.2f;

    public HeightRatioSwipeRefreshLayout(Context context) {
        super(context);
    }

    public HeightRatioSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h > 0) {
            setDistanceToTriggerSync((int) (h * TRIGGER_HEIGHT_RATIO));
        }
    }
}
