/*
 * Resolves one color and the on and off radio drawables from a context and stores them in the
 * target fragment's fields. No view references are kept, so unbind has nothing to release.
 */
package com.peltavex.teamup.ui.feedgroup.setting;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.peltavex.teamup.R;

public class FeedGroupSettingPushAlertFragment_ViewBinding implements Unbinder {
    /**
     * Delegates to the context constructor using the view's context.
     */
    @Deprecated
    public FeedGroupSettingPushAlertFragment_ViewBinding(FeedGroupSettingPushAlertFragment target, View source) {
        this(target, source.getContext());
    }

    public FeedGroupSettingPushAlertFragment_ViewBinding(FeedGroupSettingPushAlertFragment target, Context context) {
        target.A5A5A5 = ContextCompat.getColor(context, R.color._A5A5A5);
        target.radioOn = ContextCompat.getDrawable(context, R.drawable.setting_radio_on);
        target.radioOff = ContextCompat.getDrawable(context, R.drawable.setting_radio_off);
    }

    @Override
    public void unbind() {
    }
}
