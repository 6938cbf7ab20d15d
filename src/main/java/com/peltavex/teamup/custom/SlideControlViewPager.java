/*
 * A ViewPager that can refuse swipes in one direction. While a lock is set, a move in the locked
 * direction makes onInterceptTouchEvent return false, so the pager does not take the gesture. The
 * lock comes from the page position through checkPageEnded, or temporarily from setLockDirection.
 * Both touch methods swallow IllegalArgumentException from the base pager and return false.
 */
package com.peltavex.teamup.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SlideControlViewPager extends ViewPager {
    public static final int DIRECTION_LEFT = -1;
    public static final int DIRECTION_RIGHT = 1;

    /**
     * Last seen x coordinate, updated on down and on each horizontal move, used to tell the
     * direction of the next move.
     */
    float lastX = 0;
    private int lockDirection = 0;

    public SlideControlViewPager(Context context) {
        super(context);
    }

    public SlideControlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                // A finger moving left, with x falling, is blocked by DIRECTION_LEFT; for example
                // lastX 300, new x 280 and lockDirection -1 returns false.
                if (lastX > event.getX()) {
                    lastX = event.getX();
                    if(lockDirection == DIRECTION_LEFT) return false;

                } else if (lastX < event.getX()) {
                    lastX = event.getX();
                    if(lockDirection == DIRECTION_RIGHT) return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                break;
        }

        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return false;
    }

    public void checkPageEnded(int pos, int size) {
        // On the last page (pos 4 of size 5) leftward moves are locked, and on the first page
        // rightward ones. With size 1, pos 0 hits this first branch and locks left.
        if(pos == size - 1) {
            lockDirection = DIRECTION_LEFT;
        } else if(pos == 0) {
            lockDirection = DIRECTION_RIGHT;
        } else {
            lockDirection = 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setLockDirection(int direction) {
        this.lockDirection = direction;

        // The lock clears itself after 1500 ms. The Handler binds to the calling thread's looper,
        // so this must be called on a thread that has one.
        new Handler().postDelayed(() -> {
            lockDirection = 0;
        }, 1500);
    }
}
