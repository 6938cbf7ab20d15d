// Stand-in for com.naver.android.helloyako:imagecropview (ImageCropView), which no registry here serves.
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows an image under a fixed crop frame of the set aspect ratio (square unless set); the user
 * drags and pinches the image, which always covers the frame, and getCroppedImage() gives the
 * part of the image inside the frame.
 */
public class ImageCropView extends ImageView {
  private static final int MAX_IMAGE_SIDE = 2048;

  private final Matrix imageMatrix = new Matrix();
  private final RectF cropRect = new RectF();
  private final Paint dimPaint = new Paint();
  private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final ScaleGestureDetector scaleDetector;
  private int aspectX = 1;
  private int aspectY = 1;
  private float lastX;
  private float lastY;

  public ImageCropView(Context context) {
    this(context, null);
  }

  public ImageCropView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setScaleType(ScaleType.MATRIX);
    dimPaint.setColor(0x99000000);
    framePaint.setColor(Color.WHITE);
    framePaint.setStyle(Paint.Style.STROKE);
    framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
      @Override
      public boolean onScale(ScaleGestureDetector detector) {
        imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        keepFrameCovered();
        return true;
      }
    });
  }

  /** Loads the image file, scaled down so that no side exceeds 2048 pixels. */
  public void setImageFilePath(String path) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    options.inSampleSize = 1;
    while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_IMAGE_SIDE) {
      options.inSampleSize *= 2;
    }
    options.inJustDecodeBounds = false;
    setImageBitmap(BitmapFactory.decodeFile(path, options));
  }

  public void setAspectRatio(int aspectRatioWidth, int aspectRatioHeight) {
    aspectX = aspectRatioWidth;
    aspectY = aspectRatioHeight;
    resetImage();
  }

  /** The part of the image inside the crop frame, at the image's own resolution; null with no image. */
  public Bitmap getCroppedImage() {
    Drawable drawable = getDrawable();
    if (!(drawable instanceof BitmapDrawable) || cropRect.isEmpty()) {
      return null;
    }
    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
    Matrix inverse = new Matrix();
    imageMatrix.invert(inverse);
    RectF area = new RectF(cropRect);
    inverse.mapRect(area);
    int left = Math.max(0, Math.round(area.left));
    int top = Math.max(0, Math.round(area.top));
    int width = Math.min(bitmap.getWidth() - left, Math.round(area.width()));
    int height = Math.min(bitmap.getHeight() - top, Math.round(area.height()));
    return Bitmap.createBitmap(bitmap, left, top, Math.max(1, width), Math.max(1, height));
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    super.setImageDrawable(drawable);
    resetImage();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    resetImage();
  }

  /** Places the frame, as large as fits with a margin, in the middle, and the image centred to cover it. */
  private void resetImage() {
    float margin = 16 * getResources().getDisplayMetrics().density;
    float room = Math.max(0, getWidth() - 2 * margin);
    float roomY = Math.max(0, getHeight() - 2 * margin);
    float frameW = Math.min(room, roomY * aspectX / aspectY);
    float frameH = frameW * aspectY / aspectX;
    cropRect.set((getWidth() - frameW) / 2, (getHeight() - frameH) / 2, (getWidth() + frameW) / 2, (getHeight() + frameH) / 2);
    Drawable drawable = getDrawable();
    imageMatrix.reset();
    if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
      float scale = Math.max(frameW / drawable.getIntrinsicWidth(), frameH / drawable.getIntrinsicHeight());
      imageMatrix.postScale(scale, scale);
      imageMatrix.postTranslate(cropRect.centerX() - drawable.getIntrinsicWidth() * scale / 2,
          cropRect.centerY() - drawable.getIntrinsicHeight() * scale / 2);
    }
    setImageMatrix(imageMatrix);
  }

  /** Scales up and moves the image back so that it still covers the whole frame. */
  private void keepFrameCovered() {
    Drawable drawable = getDrawable();
    if (drawable == null) {
      return;
    }
    RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    imageMatrix.mapRect(image);
    float grow = Math.max(cropRect.width() / image.width(), cropRect.height() / image.height());
    if (grow > 1) {
      imageMatrix.postScale(grow, grow, cropRect.centerX(), cropRect.centerY());
      image.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      imageMatrix.mapRect(image);
    }
    float dx = image.left > cropRect.left ? cropRect.left - image.left : Math.max(0, cropRect.right - image.right);
    float dy = image.top > cropRect.top ? cropRect.top - image.top : Math.max(0, cropRect.bottom - image.bottom);
    imageMatrix.postTranslate(dx, dy);
    setImageMatrix(imageMatrix);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    scaleDetector.onTouchEvent(event);
    int last = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
    float x = 0;
    float y = 0;
    int count = 0;
    for (int i = 0; i < event.getPointerCount(); i++) {
      if (i != last) {
        x += event.getX(i);
        y += event.getY(i);
        count++;
      }
    }
    x /= Math.max(1, count);
    y /= Math.max(1, count);
    if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
      imageMatrix.postTranslate(x - lastX, y - lastY);
      keepFrameCovered();
    }
    lastX = x;
    lastY = y;
    return true;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    Path outside = new Path();
    outside.setFillType(Path.FillType.EVEN_ODD);
    outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
    outside.addRect(cropRect, Path.Direction.CW);
    canvas.drawPath(outside, dimPaint);
    canvas.drawRect(cropRect, framePaint);
  }
}
