/*
 * Appends timestamped lines to a log file under the app's internal storage when the FILE_LOG build
 * flag is on, and can copy that file to the app file directory and offer to open it. The static
 * initializer prepares the log folder and the formatter before any call. writeLog limits growth by
 * deleting the file once it passes 1 MB, and extractToExternalFile reads that same file.
 */
package com.peltavex.teamup.util;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.util.file.AppFolderManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.apache.tools.ant.util.FileUtils;

public class FileLogger {
    private static final String FILE_PATH = "Log" + File.separator + "log.txt";

    /**
     * 1,048,576 bytes; it is checked before each write, so the file can pass it by one message
     * before being reset.
     */
    private static final long LIMIT_SIZE = 1024 * 1024 * 1;
    private static File logFile = new File(AppFolderManager.getInstance().getInternalStorage(), FILE_PATH);
    private static SimpleDateFormat formatter;

    static {
        if(!logFile.exists()) {
            logFile.getParentFile().mkdirs();
        }
        // SimpleDateFormat is not thread-safe, which is why makePrefix, its only user here, is
        // synchronized.
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);
    }

    public static void writeLog(String msg) {
        if(!BuildConfig.FILE_LOG) return;

        Logger.d("File", msg);

        // Deleting rather than trimming drops the whole history at the limit; the append below
        // then creates the file anew.
        if(logFile.length() > LIMIT_SIZE) {
            logFile.delete();
        }

        // Opens in append mode; try-with-resources closes the writer even when the append fails.
        try (FileWriter fw = new FileWriter(logFile, true)) {
            fw.append(makePrefix()).append(msg).append("\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static synchronized String makePrefix() {
        String today = formatter.format(Calendar.getInstance().getTime());

        return "[" + today + "] ";
    }

    public static void extractToExternalFile(final AppCompatActivity activity) {
        if(logFile.exists()) {
            final File target = new File(AppFolderManager.getInstance().getFileDir(FILE_PATH));
            target.getParentFile().mkdirs();

            try {
                FileUtils.getFileUtils().copyFile(logFile, target);

                AlertDialogManager.with(activity).setTitle(target.getAbsolutePath() + "에 저장했습니다. 파일을 여시겠습니까?").setPositive(android.R.string.ok, (v) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The read-grant flag set below lets the viewer app open this content URI.
                    Uri type = FileProvider.getUriForFile(activity, "com.peltavex.teamup.hshi.fileprovider", target);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(type, "text/plain");
                    activity.startActivity(intent);
                }).setNegative(android.R.string.cancel, null).show();

            } catch (IOException e) {
                e.printStackTrace();

                SnackbarEx.make(activity, R.string.occur_error, Snackbar.LENGTH_SHORT).show();
            }

        } else {
            AlertDialogManager.with(activity).setTitle("로그가 없습니다.").show();
        }
    }
}
