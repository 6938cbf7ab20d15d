/*
 * Keeps the media store in step with files on disk, using broadcasts and direct content-provider
 * updates. insert and insertUri broadcast a scan request for one URI, with the action chosen by
 * platform version. update moves image rows from an old path to a new one, either for a single
 * file or for each regular file directly inside a directory. When such an update does not change
 * exactly one row, it falls back to a scan broadcast of the new path.
 */
package com.peltavex.teamup.util.media;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;

public class MediaScanner {

    public static void insert(Context context, File addPath) {
        insertUri(context, Uri.fromFile(addPath));
    }

    public static void insertUri(Context context, Uri uri) {
        Intent intent;
        // Versions above JELLY_BEAN_MR1 get a single-file scan request; older versions get the
        // media-mounted action with the same URI.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1)
            intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
        else
            intent = new Intent("android.intent.action.MEDIA_MOUNTED", uri);
        context.sendBroadcast(intent);
    }

    /**
     * This only acts while oldPath still exists on disk as a file or a directory; otherwise
     * nothing happens.
     */
    public static final void update(Context context, String oldPath, String newPath) {
        File oldFile = new File(oldPath);
        File newFile = new File(newPath);
        if (oldFile.isFile()) {
            ContentValues values = new ContentValues();
            values.put("_data", newPath);
            // "_data" is the media store's file-path column. Success means exactly one row
            // changed, so zero or several matching rows both lead to a scan broadcast of the new
            // file.
            boolean successMediaStore = context.getContentResolver().update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values, "_data=?", new String[]{oldPath}) == 1;
            if (!successMediaStore)
                insert(context, newFile);
        } else if (oldFile.isDirectory()) {
            // This is not recursive: subdirectories are skipped, and each file's new path assumes
            // it keeps its name under newPath. For example, /a/x.jpg becomes newPath/x.jpg. An
            // IllegalArgumentException is caught per file, so one failure does not stop the loop.
            File[] oldFiles = oldFile.listFiles();
            if ((oldFiles != null) && (oldFiles.length > 0)) {
                int count = oldFiles.length;
                for (int index = 0; index < count; index++) {
                    File childFile = oldFiles[index];
                    if (childFile.isFile())
                        try {
                            String newFilePath = newFile.getAbsolutePath() + File.separator + childFile.getName();
                            ContentValues childValues = new ContentValues();
                            childValues.put("_data", newFilePath);
                            int updatedRows = context.getContentResolver().update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, childValues, "_data=?", new String[]{childFile.getAbsolutePath()});
                            boolean successMediaStore = updatedRows == 1;
                            if (successMediaStore) {
                                continue;
                            } else {
                                insert(context, new File(newFilePath));
                            }
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                }
            }
        }
    }

    public static void remove(Context context, File deletePath) {
    }
}
