/*
 * ImageView that loads a bitmap through Glide into a lazily created CircleBitmapImageViewTarget
 * and falls back to a placeholder resource. Each load first cancels any earlier request for this
 * view and blanks it, so a reused view does not briefly show its previous image.
 */
package com.peltavex.teamup.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.request.TeamUPGlideUrl;
import com.peltavex.teamup.common.GlideApp;

public class JRCircleImageView extends AppCompatImageView {

    private BitmapImageViewTarget mImageViewTarget = null;

    public JRCircleImageView(Context context) {
        super(context);
    }

    public JRCircleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JRCircleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Created once per view and reused, so every load goes into the same target object.
     */
    public BitmapImageViewTarget getBitmapImageViewTarget(){
        if(mImageViewTarget==null){
            mImageViewTarget = new CircleBitmapImageViewTarget(getContext(), this);
        }
        return mImageViewTarget;
    }

    public void setImageUrl(String url, int placeHolder) {
        // Uses a Glide manager bound to the application context, so the request is not tied to an
        // Activity or Fragment lifecycle.
        setImageUrl(url, placeHolder, Glide.with(getContext().getApplicationContext()));
    }

    public void setImageUrl(String url, int placeHolder, RequestManager glide) {
        GlideApp.with(this).clear(this);
        setImageDrawable(null);
            // A null or empty URL loads the placeholder resource itself. Results are cached on
            // disk in both original and transformed forms and fade in with the profile animation.
            glide.asBitmap()
                    .load(TextUtils.isEmpty(url) ? (Object) Integer.valueOf(placeHolder) : (Object) new TeamUPGlideUrl(url))
                    .centerCrop()
                    .placeholder(placeHolder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(GenericTransitionOptions.with(R.anim.profile_fade_in))
                    .into(getBitmapImageViewTarget());
    }
}
