// Stand-in for com.viewpagerindicator:library (CirclePageIndicator), served here only as an apklib.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A row of circles, one a page of its ViewPager, centred; a filled circle follows the pager as it scrolls. */
public class CirclePageIndicator extends View {
  private final float radius;
  private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private ViewPager viewPager;
  private int currentPage;
  private float pageOffset;
  private int scrollState = ViewPager.SCROLL_STATE_IDLE;

  private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      currentPage = position;
      pageOffset = positionOffset;
      invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
      scrollState = state;
    }

    @Override
    public void onPageSelected(int position) {
      if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
        currentPage = position;
        pageOffset = 0;
        invalidate();
      }
    }
  };

  public CirclePageIndicator(Context context) {
    this(context, null);
  }

  public CirclePageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The radius here is fixed at 3dp, the outlines are gray and the fill is dark gray, and attrs
    // is never read, whereas the library's CirclePageIndicator takes its radius, colors and stroke
    // width from XML attributes.
    radius = 3 * getResources().getDisplayMetrics().density;
    pagePaint.setStyle(Paint.Style.STROKE);
    pagePaint.setStrokeWidth(radius / 3);
    pagePaint.setColor(Color.GRAY);
    currentPaint.setColor(Color.DKGRAY);
  }

  public void setViewPager(ViewPager view) {
    if (viewPager != null) {
      viewPager.removeOnPageChangeListener(pageListener);
    }
    // A pager with no adapter is accepted here and simply draws no circles, because pageCount
    // gives 0, whereas the library's setViewPager throws IllegalStateException in that case.
    viewPager = view;
    viewPager.addOnPageChangeListener(pageListener);
    currentPage = viewPager.getCurrentItem();
    pageOffset = 0;
    requestLayout();
    invalidate();
  }

  private int pageCount() {
    return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int count = pageCount();
    int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * 2 * radius + 1);
    int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + pagePaint.getStrokeWidth() + 1);
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int count = pageCount();
    if (count == 0) {
      return;
    }
    float step = 4 * radius;
    float rowWidth = (count - 1) * step;
    float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    for (int i = 0; i < count; i++) {
      canvas.drawCircle(left + i * step, centerY, radius, pagePaint);
    }
    canvas.drawCircle(left + (currentPage + pageOffset) * step, centerY, radius, currentPaint);
  }
}
