/*
 * A Glide BitmapTransformation that blurs by shrinking the image to a quarter of each side, then
 * averaging every pixel with its neighbours in a 7×7 box. equals, hashCode and updateDiskCacheKey
 * all derive from the fixed ID, so Glide treats every instance as the same transformation for
 * memory and disk caching.
 */
package com.peltavex.teamup.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blurs an image (used for the blurred profile background) by scaling it down and box-blurring
 * the small copy.
 */
public class GlideBlurBitmapTransformation extends BitmapTransformation {

    private static final String ID = "com.peltavex.teamup.util.GlideBlurBitmapTransformation";
    private static final int SCALE = 4;
    private static final int RADIUS = 3;

    public GlideBlurBitmapTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division by SCALE, floored at 1, e.g. a 10×3 bitmap becomes 2×1 rather than 2×0.
        int width = Math.max(1, toTransform.getWidth() / SCALE);
        int height = Math.max(1, toTransform.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] blurred = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int dy = -RADIUS; dy <= RADIUS; dy++) {
                    // Edges are clamped: a neighbour outside the bitmap reads the nearest edge
                    // pixel, so n always ends at 49, that is (2·3+1)².
                    int yy = Math.min(height - 1, Math.max(0, y + dy));
                    for (int dx = -RADIUS; dx <= RADIUS; dx++) {
                        int xx = Math.min(width - 1, Math.max(0, x + dx));
                        int c = pixels[yy * width + xx];
                        // The unsigned shift keeps alpha positive; each channel sum stays far
                        // below int overflow, at most 49 × 255.
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                }
                blurred[y * width + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        // The result stays at the reduced size; setPixels overwrites every pixel of the pooled
        // bitmap, so earlier content of that bitmap cannot show.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(blurred, 0, width, 0, 0, width, height);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurBitmapTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }
}
