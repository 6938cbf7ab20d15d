/*
 * Reports the device as rooted when any listed su binary or Superuser APK path exists as a regular
 * file, stopping at the first match.
 */
package com.peltavex.teamup.util;

import android.content.Context;

import java.io.File;

public class RootChecker {

    private static String[] rootCheckLocation =  {
            "/system/bin/su",
            "/system/xbin/su",
            "/system/app/Superuser.apk",
    };

    public static boolean isRooted(Context context) {
        boolean isRooted = false;

        for (String location : rootCheckLocation) {
            File file = new File(location);

            // isFile excludes directories that happen to sit at a listed path.
            if (file.exists() && file.isFile()) {
                isRooted = true;
                break;
            }
        }
        return isRooted;
    }
}
