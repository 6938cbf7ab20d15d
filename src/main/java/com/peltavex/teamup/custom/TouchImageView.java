/*
 * ImageView that draws through its own Matrix. fitImage resets the matrix to a centred fit and
 * zoom to 1 whenever the drawable or size changes. Pinch and double tap go through zoomBy, which
 * clamps zoom to 1..MAX_ZOOM and scales about the gesture's focus, and one-finger moves pan only
 * while zoomed. After each zoom or pan keepInView shifts the image so no gap opens at an edge, and
 * canScrollHorizontally reports whether it can still pan, letting a containing pager choose
 * between panning and turning the page.
 */
package com.peltavex.teamup.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that starts fitted to the view and can be zoomed with two fingers or a double tap, and
 * panned while zoomed. A single tap is a click.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;
    /**
     * Zoom a double tap applies to a fitted image.
     */
    private static final float DOUBLE_TAP_ZOOM = 2.5f;

    /**
     * Holds the fit scale times zoom plus translation; zoom tracks only the zoom part.
     */
    private Matrix imageMatrix;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    /**
     * Last pointer position, so each move pans by the change since the previous event.
     */
    private final PointF lastTouch = new PointF();
    /**
     * Zoom relative to the fitted image; 1 is fitted.
     */
    private float zoom = 1f;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        imageMatrix = new Matrix();
        // MATRIX makes ImageView draw with the matrix given to setImageMatrix instead of its own
        // scaling.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Zoomed in goes back to the fit; fitted zooms 2.5x about the tap point.
                if (zoom > 1f) {
                    fitImage();
                } else {
                    zoomBy(DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                }
                return true;
            }
        });
        // The view has no size yet, so this only sets an identity matrix; onSizeChanged fits once
        // the view is measured.
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable is refitted and loses any zoom.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Scales the image to fit the view, centred, and forgets any zoom.
     */
    private void fitImage() {
        // The ImageView constructor sets the drawable before this class has its matrix.
        if (imageMatrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        imageMatrix.reset();
        zoom = 1f;
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            // The smaller ratio keeps the whole image in view: 2000x1000 in a 1000x1000 view gets
            // 0.5, becomes 1000x500 and moves down 250 to centre.
            float scale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                    (float) getHeight() / drawable.getIntrinsicHeight());
            imageMatrix.setScale(scale, scale);
            imageMatrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2f,
                    (getHeight() - drawable.getIntrinsicHeight() * scale) / 2f);
        }
        setImageMatrix(imageMatrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Clamp first, then recompute the factor actually applied: at zoom 3 a pinch of 2 gives
        // newZoom 4 and factor 4/3.
        float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        factor = newZoom / zoom;
        zoom = newZoom;
        // postScale composes with the fit scale already in the matrix, about the focus point in
        // view coordinates.
        imageMatrix.postScale(factor, factor, focusX, focusY);
        keepInView();
    }

    /**
     * Centres the image along an axis where it is smaller than the view, and otherwise keeps its
     * edges from moving inside the view.
     */
    private void keepInView() {
        RectF rect = imageRect();
        if (rect == null) {
            return;
        }
        float dx = axisCorrection(rect.left, rect.right, getWidth());
        float dy = axisCorrection(rect.top, rect.bottom, getHeight());
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    /**
     * Shift for one axis. With viewSize 1000: size 800 at start 50 gives 50 to centre it; size
     * 1500 at start 20 gives -20; size 1500 ending at 900 gives 100.
     */
    private static float axisCorrection(float start, float end, float viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2f - start;
        } else if (start > 0) {
            return -start;
        } else if (end < viewSize) {
            return viewSize - end;
        }
        return 0f;
    }

    private RectF imageRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        // The drawable's bounds mapped through the matrix give where the image sits in the view.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageMatrix.mapRect(rect);
        return rect;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = imageRect();
        // At the fit nothing pans, so a pager can turn the page.
        if (rect == null || zoom <= 1f) {
            return false;
        }
        // A negative direction asks whether content lies past the left edge, i.e. the image's left
        // is off screen.
        return direction < 0 ? rect.left < 0f : rect.right > getWidth();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event; the scale detector's state then decides whether a move
        // pans.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // No panning during a pinch, so the scale focus and finger movement don't fight.
                if (zoom > 1f && !scaleDetector.isInProgress()) {
                    imageMatrix.postTranslate(event.getX() - lastTouch.x, event.getY() - lastTouch.y);
                    keepInView();
                }
                lastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking moves to the other so the next move doesn't jump;
                // if index 0 lifts, index 1 remains.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastTouch.set(event.getX(remaining), event.getY(remaining));
                break;
            default:
                break;
        }
        // Consuming every event keeps the whole gesture coming to the detectors.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
