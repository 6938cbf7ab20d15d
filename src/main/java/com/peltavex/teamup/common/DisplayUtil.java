package com.peltavex.teamup.common;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {

    /**
     * Converts a size in dp into pixels with the display density of the given context.
     */
    public static float convertDpToPixel(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
