/*
 * Activity with a translucent layout that hosts an alert about a failed file download, with the
 * variant chosen by the dialog-type extra. The retry variant offers yes and no, and yes restarts
 * FileDownloadService with the stored file info and team index. The no-retry variant shows an
 * expired-file or generic failure title with a single button. Every button ends the activity, and
 * a static reference points to it only between onResume and onPause.
 */
package com.peltavex.teamup.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.peltavex.teamup.R;
import com.peltavex.teamup.common.LanguageAppliedActivity;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.util.file.FileDownloadService;

/**
 * 투명 다이얼로그
 */
public class TranslucentDialogActivity extends LanguageAppliedActivity {
    /**
     * Non-null only while this activity is resumed, because onPause and onDestroy reset it; other
     * code can test it to see whether the dialog is in the foreground.
     */
    public static TranslucentDialogActivity me = null; // 글로벌로 사용하기 위해 static

    public static final int DIALOG_TYPE_DOWNLOAD_FAIL = 2; // 파일 다운로드 출력 Status 값
    public static final int DIALOG_TYPE_DOWNLOAD_FAIL_WITHOUT_RETRY = 3;

    public static final String ARG_DIALOG_TYPE = "kDIALOG_TYPE";
    public static final String ARG_FILE_INFO = "FILE_INFO";
    public static final String ARG_TEAM_INDEX = "TEAM_INDEX";
    public static final String ARG_FILE_EXPIRED = "FILE_EXPIRED";
    private FileInfo mFileInfo;
    /**
     * Defaults to 0 and is read only for the retry variant, since the no-retry path never restarts
     * the download.
     */
    private long teamIndex = 0;
    public static Intent newIntentRetry(Context context, FileInfo fileInfo, long teamIndex) {
        Intent intent = new Intent(context, TranslucentDialogActivity.class);
        intent.putExtra(ARG_DIALOG_TYPE, DIALOG_TYPE_DOWNLOAD_FAIL);
        intent.putExtra(ARG_FILE_INFO, fileInfo);
        intent.putExtra(ARG_TEAM_INDEX, teamIndex);
        return intent;
    }

    /**
     * isFileExpired picks the dialog title: true shows the expired-file message, and false shows
     * the generic no-retry failure message.
     */
    public static Intent newIntentNoRetry(Context context, FileInfo fileInfo, long teamIndex, boolean isFileExpired) {
        Intent intent = new Intent(context, TranslucentDialogActivity.class);
        intent.putExtra(ARG_DIALOG_TYPE, DIALOG_TYPE_DOWNLOAD_FAIL_WITHOUT_RETRY);
        intent.putExtra(ARG_FILE_INFO, fileInfo);
        intent.putExtra(ARG_TEAM_INDEX, teamIndex);
        intent.putExtra(ARG_FILE_EXPIRED, isFileExpired);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_translucent_dialog);

        Bundle extra = getIntent().getExtras();
        // Without extras there is no file to describe, so the activity closes right away.
        if (extra != null) {
            if (extra.getInt(ARG_DIALOG_TYPE) == DIALOG_TYPE_DOWNLOAD_FAIL) {
                // These literal keys match ARG_FILE_INFO and ARG_TEAM_INDEX, the keys the intent
                // builders write.
                mFileInfo = extra.getParcelable("FILE_INFO");
                teamIndex = extra.getLong("TEAM_INDEX");
                downloadFailDialog();
            }
            else if(extra.getInt(ARG_DIALOG_TYPE) == DIALOG_TYPE_DOWNLOAD_FAIL_WITHOUT_RETRY) {
                mFileInfo = extra.getParcelable("FILE_INFO");
                // Defaults to false when the extra is missing, which gives the generic failure
                // title.
                boolean isFileExpired = extra.getBoolean(ARG_FILE_EXPIRED, false);
                downloadFailWithoutRetryDialog(isFileExpired);
            }
        } else {
            finish();
        }
    }

    public void downloadFailDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle(getString(R.string.question_retry_download));
        builder.setMessage(mFileInfo.name);
        // The dialog is not cancelable, so back presses and outside taps cannot leave the
        // translucent activity open with no dialog; the user must pick a button.
        builder.setCancelable(false);

        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                restartDownload();
            }
        });

        builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                finish();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public void downloadFailWithoutRetryDialog(boolean isFileExpired) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        if (isFileExpired) {
            builder.setTitle(getString(R.string.expired_file_msg));
        } else {
            builder.setTitle(getString(R.string.dialog_download_fail_without_retry));
        }

        builder.setMessage(mFileInfo.name);
        builder.setCancelable(false);

        builder.setPositiveButton(android.R.string.yes, (dialog, id) -> {
            dialog.cancel();
            finish();
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public void onCancel() {
        Intent intent = new Intent(getApplicationContext(), FileDownloadService.class);
        stopService(intent);

        finish();
    }

    public void restartDownload() {
        Intent intent = new Intent(getApplicationContext(), FileDownloadService.class);
        // The service gets its extras under the names FileInfo and TeamIndex, which differ from
        // this activity's own keys. finish follows so the translucent activity does not stay over
        // the app.
        intent.putExtra("FileInfo", mFileInfo);
        intent.putExtra("TeamIndex", teamIndex);
        startService(intent);

        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        me = this;
    }

    @Override
    protected void onPause() {
        super.onPause();

        me = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        me = null;
    }

    @Override
    public void finish() {
        super.finish();
    }
}
