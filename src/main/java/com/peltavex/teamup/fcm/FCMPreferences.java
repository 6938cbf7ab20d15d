/*
 * Keeps the push token and a post-success flag in a private SharedPreferences file named "fcm".
 * Each method reopens that file from the Context passed in, so every call needs a Context. Writes
 * go through apply, which updates memory at once and saves to disk in the background. clear wipes
 * both values together.
 */
package com.peltavex.teamup.fcm;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FCMPreferences {

    private static final String FCM_PREFERENCE_NAME = "fcm";
    private static final String TOKEN = "token";
    private static final String POST_SUCCESS = "postSuccess";

    @Inject
    FCMPreferences() {}

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FCM_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public String getToken(Context context) {
        // Returns an empty string when no token has been stored or after clear.
        return this.getPreferences(context).getString(TOKEN, "");
    }

    public void setToken(Context context, String token) {
        SharedPreferences.Editor editor = this.getPreferences(context).edit();

        editor.putString(TOKEN, token);
        editor.apply();
    }

    /**
     * The flag is independent of the token; setting a new token does not reset it.
     */
    public void setPostSuccess(Context context, boolean isSuccess) {
        SharedPreferences.Editor editor = this.getPreferences(context).edit();

        editor.putBoolean(POST_SUCCESS, isSuccess);
        editor.apply();
    }

    public boolean isPostSuccess(Context context) {
        // Defaults to false until setPostSuccess stores a value, and again after clear.
        return this.getPreferences(context).getBoolean(POST_SUCCESS, false);
    }

    public void clear(Context context) {
        SharedPreferences.Editor editor = this.getPreferences(context).edit();

        editor.clear();
        editor.apply();
    }
}
