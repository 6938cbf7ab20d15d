/*
 * Glide target that wraps each loaded bitmap in a circular RoundedBitmapDrawable before putting it
 * into the ImageView.
 */
package com.peltavex.teamup.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Shows the loaded bitmap cut to a circle.
 */
public class CircleBitmapImageViewTarget extends BitmapImageViewTarget {

    /**
     * Used only for its Resources, which the drawable factory needs.
     */
    private final Context context;

    public CircleBitmapImageViewTarget(Context context, ImageView view) {
        super(view);
        this.context = context;
    }

    @Override
    protected void setResource(Bitmap resource) {
        // With no bitmap there is nothing to round, so the base class handles it and the view is
        // left without an image.
        if (resource == null) {
            super.setResource(null);
            return;
        }
        RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
        circle.setCircular(true);
        getView().setImageDrawable(circle);
    }
}
