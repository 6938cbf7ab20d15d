/*
 * Downloads one or more files into local storage, then opens one in a player or shares them all,
 * showing percent progress along the way. Callers build the launch intent with a static factory.
 * onCreate reads its flags and may show a warning, then startDownloadProcess checks network and
 * storage permission before startDownloadFile queues the files. Each file passes through
 * downloadFile, which gets a target Uri, and downloadFileFromRemote, which fills it and calls
 * onDownloadComplete. That method checks the saved size and either starts the next queued file or,
 * after the last one, opens or shares and finishes.
 */
package com.peltavex.teamup.ui.explorer.open;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;

import com.google.android.material.snackbar.Snackbar;
import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.common.NetworkConnectivityObserver;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.domain.CreateUriToSaveFile;
import com.peltavex.teamup.domain.DownloadFileFromRemote;
import com.peltavex.teamup.domain.SendFileDownloadMessage;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.permission.CheckExternalStoragePermission;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.ui.videoplayer.ChatVideoPlayerActivity;
import com.peltavex.teamup.ui.voice.VoicePlayerActivity;
import com.peltavex.teamup.util.PermissionUtils;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.SnackbarEx;
import com.peltavex.teamup.util.Utility;
import com.peltavex.teamup.util.file.FileManager;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

@AndroidEntryPoint
public class PreparingOpenFileActivity extends Hilt_PreparingOpenFileActivity {
    /**
     * Request code given to the permission dialog; onActivityResult matches it to check storage
     * permission again.
     */
    private static final int REQUEST_ACTIVITY_STORAGE = 50;

    /**
     * Extra keys a caller can pass as the tag argument of getIntent, so the index is stored under
     * that name.
     */
    public static final String TAG_MESSAGEINDEX = "MessageIndex";
    public static final String TAG_NOTE_INDEX = "NoteIndex";
    public static final String TAG_FEEDINDEX = "FeedIndex";
    public static final String TAG_SEND_CONFIRM_MESSAGE = "SendConfirmMessage";
    public static final String INTENT_IS_SHARE = "isShare";
    public static final String INTENT_TEAM_INDEX = "TeamIndex";
    public static final String INTENT_FILE_INFO_LIST = "FileInfoList";

    /**
     * The members injector assigns these fields directly by name, so they cannot be private.
     */
    @Inject CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission;
    @Inject CheckExternalStoragePermission checkExternalStoragePermission;
    @Inject MyProfileRepository myProfileRepository;
    @Inject DownloadFileFromRemote downloadFileFromRemote;
    @Inject CreateUriToSaveFile createUriToSaveFile;

    /**
     * Handles of the two stages for the current file. Each new file overwrites them, and
     * cancelAllDownloadTasks disposes whichever are still live.
     */
    Disposable downloadDisposable;
    Disposable createUriDisposable;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Boolean isShare = false;
    private TextView vPrepareMessage;
    private TextView vProgress;
    private TextView vSavePath;
    private long teamIndex;
    /**
     * Total number of requested files, set once in startDownloadFile. After the last download it
     * decides between sharing all files and opening one.
     */
    private int fileCount = 0;
    /**
     * Files still waiting. onDownloadComplete takes them from the front one at a time, so
     * downloads run strictly one after another.
     */
    private LinkedList<FileInfo> downloadQueue = new LinkedList<>();
    /**
     * Saved Uris in completion order, kept so a multi-file share can pass them all at once.
     */
    private List<Uri> downloadUriHistory = new ArrayList<>();
    private Boolean isCanceled = false;
    private boolean sendConfirmMessage;

    /**
     * Single-file intent for a note attachment. The team index comes from the FileInfo itself, and
     * the FileInfo goes under the literal key "FileInfo", which startDownloadFile falls back to
     * when no list is present. NEW_TASK lets callers start it from a non-activity Context.
     */
    public static Intent getNoteFileIntent(Context context, FileInfo fileInfo, long noteIndex) {
        Intent intent = new Intent(context, PreparingOpenFileActivity.class);
        intent.putExtra(INTENT_TEAM_INDEX, fileInfo.team);
        intent.putExtra("FileInfo", fileInfo);
        intent.putExtra(TAG_NOTE_INDEX, noteIndex);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The tag/index pair is written only when both are non-null, so passing null for either skips
     * it.
     */
    public static Intent getIntent(Context context, long teamIndex, FileInfo fileInfo, String tag, Long index) {
        Intent intent = new Intent(context, PreparingOpenFileActivity.class);
        intent.putExtra(INTENT_TEAM_INDEX, teamIndex);
        intent.putExtra("FileInfo", fileInfo);
        if (tag != null && index != null) {
            intent.putExtra(tag, index);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Multi-file open intent; isShare is set to false explicitly, so the result opens a player
     * rather than sharing.
     */
    public static Intent getIntentForOpen(Context context, long teamIndex, ArrayList<FileInfo> fileInfoList) {
        Intent intent = new Intent(context, PreparingOpenFileActivity.class);
        intent.putExtra(INTENT_TEAM_INDEX, teamIndex);
        intent.putExtra(INTENT_FILE_INFO_LIST, fileInfoList);
        intent.putExtra(INTENT_IS_SHARE, false);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Also makes onDownloadComplete send a download message for each file whose room is not 0.
     */
    public static Intent getIntentForOpenWithSendConfirmMessage(Context context, long teamIndex, ArrayList<FileInfo> fileInfoList) {
        Intent intent = getIntentForOpen(context, teamIndex, fileInfoList);
        intent.putExtra(TAG_SEND_CONFIRM_MESSAGE, true);
        return intent;
    }

    /**
     * Reuses the open intent; the second putExtra with the same key replaces isShare with true.
     */
    public static Intent getIntentForShare(Context context, long teamIndex, ArrayList<FileInfo> fileInfo) {
        Intent intent = getIntentForOpen(context, teamIndex, fileInfo);
        intent.putExtra(INTENT_IS_SHARE, true);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.prepare_open_file_layout);

        // Extras must be read before the views are filled, because the prepare message text
        // depends on isShare.
        initIntentExtras();

        vPrepareMessage = findViewById(R.id.prepare_message);
        vProgress = findViewById(R.id.prepare_open_file_progress);
        vSavePath = findViewById(R.id.prepare_open_file_save_path);
        vPrepareMessage.setText(isShare ? R.string.preparing_share_file : R.string.preparing_open_file);
        vProgress.setText(getString(R.string.percent_with_number, 0));

        // With the build flag on, downloading waits for the user to agree. Declining or cancelling
        // the dialog closes the activity without downloading.
        if (BuildConfig.ENABLE_FILE_AND_USAGE_WARNING) {
            AlertDialogManager.with(this)
                    .setContent(R.string.download_warning)
                    .setPositive(R.string.agree, dialog -> this.startDownloadProcess())
                    .setNegative(R.string.disagree, dialog -> this.finish())
                    .setOnCancelListener(dialog -> this.finish())
                    .show();
        } else {
            startDownloadProcess();
        }
    }

    /**
     * Without network it only shows an error dialog and finishes on dismiss. Otherwise it requests
     * storage permission. A denial shows the permission dialog, whose buttons finish, and a result
     * for REQUEST_ACTIVITY_STORAGE comes back through onActivityResult.
     */
    private void startDownloadProcess() {
        if (!NetworkConnectivityObserver.INSTANCE.isNetworkAvailable()) {
            AlertDialogManager.with(this)
                    .setTitle(R.string.network_no_connected_error)
                    .setDismissListener(dialog -> finish())
                    .show();
        } else {
            Disposable disposable =
                    checkAndRequestExternalStoragePermission.execute(this)
                            .subscribe(granted -> {
                                if (granted) {
                                    startDownloadFile();
                                } else {
                                    PermissionUtils.showPermissionDialog(
                                            this,
                                            REQUEST_ACTIVITY_STORAGE,
                                            v -> finish(),
                                            dialog -> finish());
                                }
                            });

            // Kept so onDestroy can dispose the permission subscription if the activity ends while
            // it is pending.
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Missing extras default to not sharing, team index 0 and no confirm message.
     */
    private void initIntentExtras() {
        isShare = getIntent().getBooleanExtra(INTENT_IS_SHARE, false);
        teamIndex = getIntent().getLongExtra(INTENT_TEAM_INDEX, 0L);
        sendConfirmMessage = getIntent().getBooleanExtra(TAG_SEND_CONFIRM_MESSAGE, false);
    }

    /**
     * Prefers the serialized list extra and falls back to the single parcelable "FileInfo" extra,
     * so both factory styles feed the same queue. For example, a list of three files downloads the
     * first now and queues two, while an empty or absent list starts nothing.
     */
    private void startDownloadFile() {
        ArrayList<FileInfo> fileInfoList = (ArrayList<FileInfo>)getIntent().getSerializableExtra(INTENT_FILE_INFO_LIST);
        if (fileInfoList == null) {
            fileInfoList = new ArrayList<>();
            FileInfo singleFileInfo = getIntent().getParcelableExtra("FileInfo");
            if (singleFileInfo != null) {
                fileInfoList.add(singleFileInfo);
            }
        }

        // Counted before any download, so the total survives the queue being drained.
        fileCount = fileInfoList.size();

        if (fileInfoList.isEmpty()) {
            return;
        }

        // 첫 번째 먼저 다운로드
        downloadFile(fileInfoList.get(0));

        // 나머지는 큐에 보관
        for (int i = 1; i < fileInfoList.size(); i++) {
            downloadQueue.add(fileInfoList.get(i));
        }
    }

    /**
     * Stage one for each file: CreateUriToSaveFile yields a destination Uri on an IO thread, and
     * back on the main thread it goes to downloadFileFromRemote. A failure shows a dialog that
     * finishes, and any queued files are never started.
     */
    private void downloadFile(FileInfo fileInfo) {
        createUriDisposable =
                createUriToSaveFile.execute(new CreateUriToSaveFile.Param(fileInfo))
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribe(
                                uriToSaveFile -> downloadFileFromRemote(fileInfo, uriToSaveFile),
                                throwable -> {
                                    throwable.printStackTrace();
                                    AlertDialogManager.with(this)
                                            .setContent(R.string.occur_error)
                                            .setPositive(R.string.dialog_confirm, v -> finish())
                                            .show();
                                }
                        );
    }

    /**
     * Stage two streams the file into the Uri and shows each emitted progress value as a percent
     * label. Because doOnComplete sits before subscribe, onDownloadComplete runs when the stream
     * completes. An error instead shows a dialog that finishes, with the expired-file message when
     * the error is FileExpiredError.
     */
    private void downloadFileFromRemote(FileInfo fileInfo, Uri uriToSaveFile) {
        downloadDisposable =
                downloadFileFromRemote.execute(new DownloadFileFromRemote.Param(teamIndex, fileInfo, uriToSaveFile))
                        .compose(RxUtil.applyObservableIOToMainThreadSchedulers())
                        .doOnComplete(() -> onDownloadComplete(fileInfo, uriToSaveFile))
                        .subscribe(
                                progress -> vProgress.setText(getString(R.string.percent_with_number, progress)),
                                throwable -> {
                                    throwable.printStackTrace();
                                    int errorMsgRes = R.string.occur_error;
                                    if (throwable instanceof DownloadFileFromRemote.FileExpiredError) {
                                        errorMsgRes = R.string.expired_file_msg;
                                    }
                                    AlertDialogManager.with(this)
                                            .setContent(errorMsgRes)
                                            .setPositive(R.string.dialog_confirm, v -> finish())
                                            .show();
                                }
                        );
    }

    private void onDownloadComplete(FileInfo fileInfo, Uri savedFileUri) {
        DocumentFile savedFile = DocumentFile.fromSingleUri(getApplicationContext(), savedFileUri);

        // The MIME type comes from the name's extension, not from the saved content, and is null
        // when the extension is unknown.
        String fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(Utility.getExtension(fileInfo.name));

        // A missing file, or a byte count different from fileInfo.size, counts as a failed
        // download. For example, a size of 2048 with 2000 bytes saved shows the error, and no
        // further queued file is started.
        if (savedFile == null || !savedFile.exists() || savedFile.length() != fileInfo.size) {
            AlertDialogManager.with(this)
                    .setContent(R.string.occur_error)
                    .setPositive(R.string.dialog_confirm, v -> finish())
                    .show();
        }

        else {
            // send download message
            if (sendConfirmMessage && fileInfo.room != 0L) {
                // Runs only when the caller asked for confirmation and the file belongs to a room,
                // meaning room is not 0.
                new SendFileDownloadMessage(
                        this,
                        RestApi.getInstance(),
                        EstDatabase.getDatabase(),
                        CollectionsKt.listOf(fileInfo),
                        myProfileRepository.getMyIndexSync()
                ).run();
            }

            // Recorded before the queue check, so the last file is included when all Uris are
            // shared.
            downloadUriHistory.add(savedFileUri);

            // 다운로드 큐에 있는 파일을 모두 다운로드 했으면
            if (downloadQueue.isEmpty()) {
                // Sharing several files sends every recorded Uri together. Sharing a single file
                // takes the same player choice as opening.
                if (isShare) {
                    // 2개 이상일 경우는 무조건 쉐어인텐트
                    if (fileCount > 1) {
                        shareFilesFromUris();
                    } else {
                        if (fileType != null && fileType.startsWith("video")) {
                            intentChatVideoPlayer(savedFileUri, fileType);
                        } else {
                            intentVoicePlayer(savedFileUri, fileType);
                        }
                    }
                } else {
                    // A type such as "video/mp4" opens the video player; any other type, including
                    // null, goes to the voice player.
                    if (fileType != null && fileType.startsWith("video")) {
                        intentChatVideoPlayer(savedFileUri, fileType);
                    } else {
                        intentVoicePlayer(savedFileUri, fileType);
                    }
                }
                // Finishes right after the player or share call, removing this preparing screen.
                finish();
            }

            // 다운로드 파일이 아직 남아 있을 경우
            else {
                // Restarts stage one for the next file. The progress label keeps its last value
                // until the new download emits.
                FileInfo nextFile = downloadQueue.pollFirst();
                downloadFile(nextFile);
            }
        }
    }

    /**
     * Passes the Uri as a string plus the MIME type, which may be null; intentVoicePlayer does the
     * same.
     */
    private void intentChatVideoPlayer(Uri uri, String fileType) {
        Intent intent = new Intent(this, ChatVideoPlayerActivity.class);
        intent.putExtra("uri", uri.toString());
        intent.putExtra("fileType", fileType);
        startActivity(intent);
    }

    private void intentVoicePlayer(Uri uri, String fileType) {
        Intent intent = new Intent(this, VoicePlayerActivity.class);
        intent.putExtra("uri", uri.toString());
        intent.putExtra("fileType", fileType);
        startActivity(intent);
    }

    /**
     * A failed share only shows a short snackbar; the activity still finishes because
     * onDownloadComplete calls finish afterwards.
     */
    private void shareFilesFromUris() {
        try {
            FileManager.getInstance().shareFilesFromUris(downloadUriHistory);
        } catch (Exception e) {
            e.printStackTrace();
            SnackbarEx.make(this, R.string.cannot_open_file, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * After the permission dialog's request, the permission is checked again without asking, and
     * the download starts only if it is now granted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ACTIVITY_STORAGE) {
            if (checkExternalStoragePermission.execute(this)) {
                startDownloadFile();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the permission subscription, then disposes the current download stages so their
        // callbacks stop reaching this destroyed activity.
        compositeDisposable.clear();

        cancelAllDownloadTasks();
    }

    /**
     * Only the current file's stages are held. The next file starts only from onDownloadComplete,
     * so disposing these two also keeps queued files from ever starting.
     */
    private void cancelAllDownloadTasks() {
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        if (createUriDisposable != null && !createUriDisposable.isDisposed()) {
            createUriDisposable.dispose();
        }
    }
}
