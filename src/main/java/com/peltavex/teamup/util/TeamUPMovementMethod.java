package com.peltavex.teamup.util;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Opens links on tap like LinkMovementMethod, with two differences: a tap that lifts after a long
 * press (isLongClicked, set by the screens' long-click handlers) opens nothing, and a tap outside
 * any link goes to the given click listener.
 */
public class TeamUPMovementMethod extends LinkMovementMethod {

    /**
     * Set by a long-click handler; the next lifted touch clears it instead of following a link.
     */
    public static boolean isLongClicked = false;

    private final View.OnClickListener outsideClickListener;

    public TeamUPMovementMethod(View.OnClickListener outsideClickListener) {
        this.outsideClickListener = outsideClickListener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            isLongClicked = false;
        }
        if (action == MotionEvent.ACTION_UP) {
            if (isLongClicked) {
                isLongClicked = false;
                return true;
            }
            if (findLink(widget, buffer, event) == null) {
                if (outsideClickListener != null) {
                    outsideClickListener.onClick(widget);
                }
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    private ClickableSpan findLink(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
        return links.length == 0 ? null : links[0];
    }
}
