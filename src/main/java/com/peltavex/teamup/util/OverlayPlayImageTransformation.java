/*
 * A Glide transformation that draws the source bitmap onto a new canvas of the output size and
 * paints a play icon over it, scaled to half that size and centered.
 */
package com.peltavex.teamup.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.peltavex.teamup.R;

import java.security.MessageDigest;

public class OverlayPlayImageTransformation extends BitmapTransformation {

    private Context context;

    public OverlayPlayImageTransformation(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAntiAlias(true);
        paint.setDither(true);

        Canvas canvas = new Canvas(bitmap);
        // The source is drawn unscaled at the origin, so it is cropped or leaves empty margins
        // when its size differs from the output.
        canvas.drawBitmap(toTransform, 0, 0, paint);
        Bitmap playImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.thumb_video);
        Bitmap scaledPlayImage = Bitmap.createScaledBitmap(playImage, outWidth / 2, outHeight / 2, true);
        // A quarter-size offset centers the half-size icon: for a 400x300 output the icon is
        // 200x150 drawn at (100, 75).
        canvas.drawBitmap(scaledPlayImage,outWidth / 4,outHeight / 4, paint);
        return bitmap;
    }

    private static String ID = "com.peltavex.teamup.util.OverlayPlayImageTransformation";
    /**
     * This fixed id is fed into the disk cache key so cached results of this transformation are
     * kept apart from others.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
