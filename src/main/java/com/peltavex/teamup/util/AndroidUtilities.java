/*
 * Static helpers over Android system services: the clipboard, the lock task state and content
 * resolver lookups. getPath and getVideoInfoFromContentResolver both rely on queryString. It reads
 * one column of the first row a URI's provider returns, and gives null when the row, the column or
 * the permission is missing.
 */
package com.peltavex.teamup.util;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.peltavex.teamup.data.model.UploadVideoInfo;

public class AndroidUtilities {

    /**
     * Puts text on the clipboard. Returns false when the device offers no clipboard.
     */
    public static boolean copyToClipboard(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /**
     * Whether the app is pinned (lock task mode).
     */
    public static boolean isInLockMode(ActivityManager activityManager) {
        // LOCK_TASK_MODE_NONE is the only unpinned state, so both the pinned and the fully locked
        // states count as locked.
        return activityManager.getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE;
    }

    /**
     * The local file path behind a file or media content URI, or null when it has none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Content URIs are asked for the media DATA column; a provider without that column
            // gives null here.
            return queryString(context, uri, MediaStore.MediaColumns.DATA);
        }
        return null;
    }

    /**
     * Name, path, size and type of a video the content resolver offers.
     */
    public static UploadVideoInfo getVideoInfoFromContentResolver(Context context, Uri uri) {
        UploadVideoInfo info = new UploadVideoInfo();
        info.fileName = queryString(context, uri, OpenableColumns.DISPLAY_NAME);
        info.filePath = getPath(context, uri);
        String size = queryString(context, uri, OpenableColumns.SIZE);
        // A missing size becomes 0 rather than null, e.g. a provider with no SIZE column gives
        // fileSize 0.
        info.fileSize = size == null ? 0L : Long.parseLong(size);
        info.mimeType = context.getContentResolver().getType(uri);
        if (info.mimeType == null) {
            // When the resolver reports no type, the wildcard video type is stored, so mimeType is
            // never null.
            info.mimeType = "video/*";
        }
        return info;
    }

    private static String queryString(Context context, Uri uri, String column) {
        // try-with-resources closes the cursor on every path, and the projection asks for only the
        // wanted column.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (IllegalArgumentException | SecurityException e) {
            // A provider that rejects the column or denies access is logged and treated like a
            // missing value.
            e.printStackTrace();
        }
        return null;
    }
}
