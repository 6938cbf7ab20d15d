/*
 * Drag-to-reorder list over a list of FeedGroupInfo. A touch down on a row's handle starts a drag:
 * startDrag snapshots the row into hoverCell and hides the real row, and dispatchDraw paints the
 * snapshot over the children. Each move shifts the snapshot by the finger's vertical change and
 * lets swapWithNeighbour swap the item under the snapshot's centre, then refresh the adapter and
 * hide the row now holding the dragged item. Up or cancel ends the drag and shows the row again. A
 * non-null hoverCell is the shared sign that a drag is running.
 */
package com.peltavex.teamup.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.peltavex.teamup.data.model.FeedGroupInfo;

import java.util.ArrayList;
import java.util.Collections;

/**
 * ListView whose rows can be dragged into a new order by their handle view. While a row is
 * dragged a picture of it follows the finger and the row itself is hidden; passing the middle of
 * a neighbouring row swaps the two items.
 */
public class DynamicListView extends ListView {

    /**
     * swapItems reorders this list in place; the swap shows on screen only when the wrapped
     * adapter reads from this same list.
     */
    private ArrayList<FeedGroupInfo> feedGroupList = new ArrayList<>();
    /**
     * NO_ID means a touch anywhere on a row starts a drag (see isOnHandle).
     */
    private int handlerId = View.NO_ID;

    /**
     * Adapter position of the dragged row, headers included; INVALID_POSITION when no drag runs.
     */
    private int mobilePosition = INVALID_POSITION;
    private View mobileView;
    private BitmapDrawable hoverCell;
    private final Rect hoverBounds = new Rect();
    /**
     * Current top of the snapshot; hoverBounds keeps the row's starting bounds and supplies left,
     * right and height.
     */
    private int hoverTop;
    /**
     * Last touch y, so each move adds only the change since the previous event.
     */
    private int lastY;

    public DynamicListView(Context context) {
        super(context);
    }

    public DynamicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFeedGroupList(ArrayList<FeedGroupInfo> feedGroupList) {
        this.feedGroupList = feedGroupList;
    }

    public ArrayList<FeedGroupInfo> getFeedGroupList() {
        return feedGroupList;
    }

    /**
     * Rows are dragged only when the touch starts on the view with this id inside the row.
     */
    public void setHandler(int handlerId) {
        this.handlerId = handlerId;
    }

    /**
     * Whether the item at from may take the place of the item at to.
     */
    protected boolean canMove(int from, int to) {
        // Indices here are header-adjusted list indices, not adapter positions; the default allows
        // every move.
        return true;
    }

    protected void swapItems(int from, int to) {
        Collections.swap(feedGroupList, from, to);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                int position = pointToPosition(x, y);
                // A down outside a handle falls through to ListView's normal scrolling and clicks.
                if (position != INVALID_POSITION && isOnHandle(position, x, y)) {
                    startDrag(position, y);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (hoverCell != null) {
                    // Example: lastY 300 and y 320 move the snapshot down 20 px from where it is
                    // now.
                    hoverTop += y - lastY;
                    lastY = y;
                    hoverCell.setBounds(hoverBounds.left, hoverTop, hoverBounds.right, hoverTop + hoverBounds.height());
                    // The swap test reads the snapshot's new position, so its bounds are updated
                    // first.
                    swapWithNeighbour(x);
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (hoverCell != null) {
                    endDrag();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOnHandle(int position, int x, int y) {
        // getChildAt counts only laid-out rows, so the adapter position is offset by the first
        // visible position.
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row == null) return false;
        if (handlerId == View.NO_ID) return true;
        View handle = row.findViewById(handlerId);
        if (handle == null || handle.getVisibility() != View.VISIBLE) return false;
        Rect rect = new Rect();
        handle.getDrawingRect(rect);
        // getDrawingRect is in the handle's own coordinates; this moves it into the list's,
        // matching the touch point.
        offsetDescendantRectToMyCoords(handle, rect);
        return rect.contains(x, y);
    }

    private void startDrag(int position, int y) {
        mobilePosition = position;
        mobileView = getChildAt(position - getFirstVisiblePosition());
        // The snapshot has the row's current size and is painted by dispatchDraw after the
        // children.
        Bitmap bitmap = Bitmap.createBitmap(mobileView.getWidth(), mobileView.getHeight(), Bitmap.Config.ARGB_8888);
        mobileView.draw(new Canvas(bitmap));
        hoverCell = new BitmapDrawable(getResources(), bitmap);
        hoverBounds.set(mobileView.getLeft(), mobileView.getTop(), mobileView.getRight(), mobileView.getBottom());
        hoverTop = mobileView.getTop();
        hoverCell.setBounds(hoverBounds);
        lastY = y;
        mobileView.setVisibility(View.INVISIBLE);
        // Keeps parent views from taking over the gesture while the row is dragged.
        requestDisallowInterceptTouchEvent(true);
        invalidate();
    }

    private void swapWithNeighbour(int x) {
        // The target is the row under the snapshot's vertical centre, e.g. top 200 and height 80
        // probe y 240.
        int target = pointToPosition(x, hoverTop + hoverBounds.height() / 2);
        if (target == INVALID_POSITION || target == mobilePosition) return;
        int from = mobilePosition - getHeaderViewsCount();
        int to = target - getHeaderViewsCount();
        // Skips headers, footers and positions past the data; the limit is the adapter count minus
        // header and footer counts.
        if (from < 0 || to < 0 || to >= getAdapter().getCount() - getHeaderViewsCount() - getFooterViewsCount()
                || !canMove(from, to)) {
            return;
        }
        swapItems(from, to);
        // The old row is shown again before the refresh, since the list may reuse that view for
        // another item.
        mobileView.setVisibility(View.VISIBLE);
        ((BaseAdapter) getWrappedAdapter()).notifyDataSetChanged();
        mobilePosition = target;
        // Lays out at once so getChildAt below finds the row that now holds the dragged item.
        layoutChildren();
        mobileView = getChildAt(mobilePosition - getFirstVisiblePosition());
        // The row at the new position may not be laid out, giving null.
        if (mobileView != null) mobileView.setVisibility(View.INVISIBLE);
    }

    private Object getWrappedAdapter() {
        // Adding headers or footers wraps the adapter in HeaderViewListAdapter; the change notice
        // goes to the inner adapter.
        return getAdapter() instanceof android.widget.HeaderViewListAdapter
                ? ((android.widget.HeaderViewListAdapter) getAdapter()).getWrappedAdapter()
                : getAdapter();
    }

    private void endDrag() {
        if (mobileView != null) mobileView.setVisibility(View.VISIBLE);
        mobileView = null;
        mobilePosition = INVALID_POSITION;
        // Clearing hoverCell ends the drag for both onTouchEvent and dispatchDraw.
        hoverCell = null;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (hoverCell != null) {
            // Drawn after the children so the snapshot floats above every row.
            hoverCell.draw(canvas);
        }
    }
}
