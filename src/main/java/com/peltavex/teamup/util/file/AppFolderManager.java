/*
 * Creates and hands out the app's storage paths: file and photo folders under external storage
 * named from app_folder_name, and an external cache folder. The single instance is built eagerly
 * at class load, so the constructor creates all folders then. The getters join a file name onto
 * the stored paths, and getSaveFileName uses them to choose a name that does not clash with a
 * different existing file.
 */
package com.peltavex.teamup.util.file;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;

import com.peltavex.teamup.R;
import com.peltavex.teamup.common.TeamUPApplication;
import com.peltavex.teamup.util.media.MediaScanner;

import java.io.File;
import java.io.IOException;

public class AppFolderManager {
    /**
     * Eager creation requires TeamUPApplication.getContext() to return a context when this class
     * is first touched.
     */
    private static AppFolderManager instance = new AppFolderManager();

    private Context mContext;
    private String DEFAULT_FILE_DIRECTORY = "";
    private String DEFAULT_PHOTO_DIRECTORY = "";
    private String DEFAULT_CACHE_DIRECTORY = "";

    private AppFolderManager() {
        mContext = TeamUPApplication.getContext();
        Resources resources = mContext.getResources();

        makeFileDir(resources);
        makePhotoDir(resources);
        makeCacheDir();
    }

    public static AppFolderManager getInstance() {
        return instance;
    }

    private void makeFileDir(Resources resources) {
        DEFAULT_FILE_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + resources.getString(R.string.app_folder_name);
        File fileDir = new File(DEFAULT_FILE_DIRECTORY);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
    }

    private void makePhotoDir(Resources resources) {
        // If a Photo subfolder exists inside the app folder, it is renamed to the new photo path
        // built below.
        String OLD_DEFAULT_PHOTO_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + resources.getString(R.string.app_folder_name) + File.separator + "Photo";

        File oldPhotoFile = new File(OLD_DEFAULT_PHOTO_DIRECTORY);

        // For a folder name X this gives X/X_Photo under external storage.
        DEFAULT_PHOTO_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + resources.getString(R.string.app_folder_name) + File.separator + resources.getString(R.string.app_folder_name) + "_Photo";

        File photoDir = new File(DEFAULT_PHOTO_DIRECTORY);

        if (oldPhotoFile.exists()) {
            // Stored media paths are moved to the new folder once the folder itself is renamed.
            if (oldPhotoFile.renameTo(photoDir)) {
                MediaScanner.update(mContext, OLD_DEFAULT_PHOTO_DIRECTORY, DEFAULT_PHOTO_DIRECTORY);
            }
        }

        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }
    }

    private void makeCacheDir() {
        // getExternalCacheDir returns null when external storage is unavailable; the cache path
        // then stays empty and getCacheDir uses internal cache.
        if (mContext.getExternalCacheDir() != null) {
            DEFAULT_CACHE_DIRECTORY = mContext.getExternalCacheDir().getAbsolutePath();

            // A .nomedia file makes the Android media scanner skip this folder, keeping cached
            // images out of galleries.
            File nomediaFile = new File(DEFAULT_CACHE_DIRECTORY + File.separator + ".nomedia");
            if (!nomediaFile.exists()) {
                try {
                    nomediaFile.createNewFile();
                    MediaScanner.insert(mContext, nomediaFile);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public String getFileDir(String fileName) {
        // Recreates the folder if it has been removed since construction, so the returned path can
        // be written.
        File file = new File(DEFAULT_FILE_DIRECTORY);
        if (!file.exists()) {
            file.mkdirs();
        }
        return DEFAULT_FILE_DIRECTORY + File.separator + fileName;
    }

    public String getPhotoDir(String fileName) {
        File file = new File(DEFAULT_PHOTO_DIRECTORY);
        if (!file.exists()) {
            file.mkdirs();
        }
        return DEFAULT_PHOTO_DIRECTORY + File.separator + fileName;
    }

    public String getCacheDir(String fileName) {
        String cacheDir = DEFAULT_CACHE_DIRECTORY.isEmpty() ? mContext.getCacheDir().getAbsolutePath() : DEFAULT_CACHE_DIRECTORY;
        return cacheDir + File.separator + fileName;
    }

    /**
     * Returns only a name, not a path, and creates no file. It tries fileName, then name(0).ext,
     * name(1).ext and so on; e.g. if a.txt exists with another size and a(0).txt does not, it
     * returns a(0).txt.
     */
    public String getSaveFileName(String fileType, String fileName, long fileSize) {
        File file;
        int i = 0;
        do {
            if (i != 0) {
                int dotIdx = fileName.lastIndexOf(".");
                if (dotIdx != -1) {
                    String ext = fileName.substring(dotIdx + 1, fileName.length());
                    String name = fileName.substring(0, dotIdx);
                    // The counter is one ahead of the suffix, so the second attempt (i = 1)
                    // produces (0).
                    String newFileName = name + "(" + (i - 1) + ")" + "." + ext;

                    // Only the exact type "image" uses the photo folder; every other type uses the
                    // file folder.
                    if (fileType.equals("image")) {
                        file = new File(getPhotoDir(newFileName));
                    } else {
                        file = new File(getFileDir(newFileName));
                    }
                } else {
                    String newFileName = fileName + "(" + (i - 1) + ")";
                    if (fileType.equals("image")) {
                        file = new File(getPhotoDir(newFileName));
                    } else {
                        file = new File(getFileDir(newFileName));
                    }
                }
            } else {
                if (fileType.equals("image")) {
                    file = new File(getPhotoDir(fileName));
                } else {
                    file = new File(getFileDir(fileName));
                }
            }
            i++;
        } while (file.exists() && file.length() != fileSize);
        return file.getName();
    }

    public File getInternalStorage() {
        return mContext.getFilesDir();
    }

}
