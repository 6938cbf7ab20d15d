/*
 * Builds a resized profile image URL by inserting a size segment between the scheme and host part
 * and the path, keeping any query. Empty or "0" input gives "", and input without a dot comes back
 * unchanged.
 */
package com.peltavex.teamup.api.util;

import android.net.Uri;
import android.text.TextUtils;

import com.peltavex.teamup.common.BuildConfigUtil;

/**
 * URL Util class
 */

public class UrlUtil {

    public static String getProfileThumbUrl(String profileUrl, int size) {
        if (TextUtils.isEmpty(profileUrl) || profileUrl.equals("0")) {
            return "";
        }

        if (profileUrl.lastIndexOf(".") == -1) {
            return profileUrl;
        }

        Uri uri = Uri.parse(profileUrl);
        String path = uri.getPath();
        profileUrl = profileUrl.replace(path, "");
        String query = uri.getQuery() == null ? "" : "?" + uri.getQuery();
        if (profileUrl.indexOf('?') != -1) {
            profileUrl = profileUrl.substring(0, profileUrl.indexOf('?'));
        }

        String sizeAdd = "";
        switch (size) {
            case 400:
                sizeAdd = "/r400x400"; // 400px x 400px
                break;

            case 600:
                sizeAdd = "/r600x600"; // 600px x 600px
                break;

            case 1000:
                sizeAdd = "/r1000x1000"; // 1000px x 1000px
                break;
        }

        if (BuildConfigUtil.Company.isNH() && path.contains("/images")) {
            path = path.replaceFirst("/images", "");
            profileUrl += "/images";
        }

        return profileUrl + sizeAdd + path + query;
    }
}
