/*
 * Picks the platform call that suits the running API level for colors, drawables, file URIs and
 * the current locale, so callers need no version checks of their own.
 */
package com.peltavex.teamup.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

public class Compat {

    public static int getColor(Resources res, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A null theme resolves the color without applying theme attributes.
            return res.getColor(color, null);
        } else {
            return res.getColor(color);
        }
    }

    public static Drawable getDrawable(Resources res, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return res.getDrawable(id, null);
        } else {
            return res.getDrawable(id);
        }
    }

    public static Uri uriFromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = context.getApplicationContext().getPackageName() + ".fileprovider";
            return FileProvider.getUriForFile(context, authority, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static Locale getLocale(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Takes the first, highest-priority entry of the configuration's locale list.
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            return context.getResources().getConfiguration().locale;
        }
    }
}
