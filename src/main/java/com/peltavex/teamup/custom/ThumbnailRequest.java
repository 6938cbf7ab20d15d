/*
 * Callback that builds a Glide drawable request from the given RequestManager and must not return
 * null.
 */
package com.peltavex.teamup.custom;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public interface ThumbnailRequest {
    @NonNull
    RequestBuilder<Drawable> request(RequestManager requestManager);
}
