/*
 * Wraps the platform progress dialog so callers can show a titled, non-cancelable message from a
 * plain string or a string resource. Every show overload funnels into show(String, String), which
 * sets title and message, blocks dismissal by touch or back, and then calls the guarded
 * no-argument show(). That call is skipped with a log entry when the activity is finishing.
 */
package com.peltavex.teamup.custom;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.ContextThemeWrapper;

import androidx.annotation.StringRes;

import com.peltavex.teamup.util.Logger;

public class MyProgressDialog extends ProgressDialog {
    public Activity activity;

    public MyProgressDialog(Activity activity) {
        super(new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog));

        this.activity = activity;
    }

    public void show(@StringRes int messageStrId) {
        show("", messageStrId);
    }

    public void show(String message) {
        show("", message);
    }

    public void show(String title, @StringRes int messageStrId) {
        show(title, activity.getString(messageStrId));
    }

    public void show(String title, String message) {
        // The owner activity set on the dialog wins, with the constructor's activity as fallback;
        // this local only decides the check below, while show() checks the field again.
        Activity activity = getOwnerActivity() != null ? getOwnerActivity() : this.activity;
        setTitle(title);
        setMessage(message);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // only show while the owner activity is still alive
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            show();
        }
    }

    @Override
    public void show() {
        if (activity != null && activity instanceof Activity && !activity.isFinishing())
            super.show();
        else
            Logger.d("ActivityFinished", "activity already finished");
    }
}
