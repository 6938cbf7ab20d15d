/*
 * Runs a foreground download queue: start commands built by the static factories deliver one or
 * more FileInfo objects, and the first file starts at once while later ones wait in a FIFO queue.
 * Each download runs in two chained stages, first creating a Uri to save into and then fetching
 * the remote file, with results delivered on the main thread. Every finish or failure calls
 * checkNextDownload, which either starts the next queued file or ends the batch. One ongoing
 * notification shows the current file name, its position in the batch and a 0-100 progress bar,
 * and its cancel button broadcasts back into the service. Per-file outcomes get their own
 * notifications, and the worst outcome of the batch picks the closing toast.
 */
package com.peltavex.teamup.util.file;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.notification.NotificationChannels;
import com.peltavex.teamup.domain.CreateUriToSaveFile;
import com.peltavex.teamup.domain.DownloadFileFromRemote;
import com.peltavex.teamup.domain.SendFileDownloadMessage;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.ui.dialog.TranslucentDialogActivity;
import com.peltavex.teamup.util.Logger;
import com.peltavex.teamup.util.PendingIntentFlagUtil;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.Utility;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.disposables.Disposable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class FileDownloadService extends Hilt_FileDownloadService {
    public static final String TAG_FILEINFO = "FileInfo";
    public static final String TAG_TEAMINDEX = "TeamIndex";
    public static final String TAG_MULTIPLE_FILES = "MultipleFiles";
    public static final String TAG_SEND_CONFIRM_MESSAGE = "SendConfirmMessage";
    /**
     * Shared by every progress update and by startForeground, so each repost replaces the one
     * ongoing notification instead of adding another.
     */
    private static final int DOWNLOAD_NOTI_ID = 99;
    private static final String ACTION_DOWNLOAD_CANCEL = "com.peltavex.teamup.downloadcancel";
    private List<Integer> errorCodeList = new ArrayList<>();
    private String mAppName = "";
    /**
     * mCurrentPos and mTotalCount drive the "(pos/total)" counter; mCurrentProgress is the
     * percentage of the file now downloading.
     */
    private int mCurrentProgress = 0, mCurrentPos = 0, mTotalCount = 0;
    private NotificationCompat.Builder mNotiBuilder;
    /**
     * Files waiting to start; kept in lockstep with mTeamIndexQueue, so the two are always added
     * to and polled together.
     */
    private LinkedList<FileInfo> mDownloadQueue = new LinkedList<>();
    /**
     * Finished files whose room is non-zero; used to avoid re-queuing them and handed to the
     * confirmation message when the batch ends.
     */
    private Deque<FileInfo> completeQueue = new ArrayDeque<>();
    /**
     * Team index of the file now downloading, read by the download request and by both failure
     * dialogs.
     */
    private long teamIndex;
    /**
     * Team index of the latest start command. Queued files keep their own team index in
     * mTeamIndexQueue, in the same order as mDownloadQueue.
     */
    private long requestTeamIndex;
    private LinkedList<Long> mTeamIndexQueue = new LinkedList<>();
    private long myIndex;
    /**
     * Start id of the latest command, -1 until one arrives; the cancel path passes it to stopSelf.
     */
    private int lastStartId;
    private Bitmap appIconBitmap;
    private PendingIntent cancelPendingIntent;
    private RemoteViews mContentView, mContentViewExpand;
    /**
     * Static so a new toast, even from a later service instance, cancels the one still showing
     * instead of queuing behind it.
     */
    private static Toast toastMessage;
    /**
     * While either is non-null and not disposed, a stage is running and downloadFile treats the
     * service as busy.
     */
    private Disposable downloadDisposable, createUriToSaveFileDisposable;
    private boolean sendConfirmMessage;
    /**
     * Only raised, never reset in this class: SUCCESS until a failure, ERROR after one, and
     * FILE_EXPIRED once any file expires, whatever follows.
     */
    private DownloadResult downloadResult = DownloadResult.SUCCESS;
    @Inject
    MyProfileRepository myProfileRepository;
    @Inject
    DownloadFileFromRemote downloadFileFromRemote;
    @Inject
    CreateUriToSaveFile createUriToSaveFile;

    /**
     * The confirmation flag only has an effect if the batch ends with at least one finished file
     * in a room.
     */
    public static Intent createSingleFile(Context context, FileInfo fileInfo, long areaIndex, boolean sendConfirmMessage) {
        Intent intent = new Intent(context, FileDownloadService.class);
        intent.putExtra(TAG_FILEINFO, fileInfo);
        intent.putExtra(TAG_TEAMINDEX, areaIndex);
        intent.putExtra(TAG_SEND_CONFIRM_MESSAGE, sendConfirmMessage);
        return intent;
    }

    /**
     * No confirmation flag is put, so onStartCommand reads it as false.
     */
    public static Intent createMultipleFile(Context context, ArrayList<FileInfo> files, long areaIndex) {
        Intent intent = new Intent(context, FileDownloadService.class);
        intent.putExtra(TAG_MULTIPLE_FILES, files);
        intent.putExtra(TAG_TEAMINDEX, areaIndex);
        return intent;
    }

    /**
     * The copy made with the same id carries the note and team index; like the multi-file intent
     * it has no confirmation flag.
     */
    public static Intent createSingleNoteFile(Context context, FileInfo fileInfo, long area_index, long note_index) {
        FileInfo newFile = fileInfo.copy(fileInfo.id);
        newFile.noteIndex = note_index;
        newFile.team = area_index;
        Intent intent = new Intent(context, FileDownloadService.class);
        intent.putExtra(TAG_FILEINFO, newFile);
        intent.putExtra(TAG_TEAMINDEX, area_index);
        return intent;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        // Hilt fills the injected fields inside super.onCreate(), which is why the profile lookup
        // must come after it.
        super.onCreate();
        // Read once here; later used as the sender index of the confirmation message.
        myIndex = myProfileRepository.getMyIndexSync();
        mAppName = getString(R.string.app_name);
        mNotiBuilder = new NotificationCompat.Builder(getApplicationContext(), NotificationChannels.OTHERS.getId());
        appIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.launcher_icon);
        lastStartId = -1;
        // One broadcast PendingIntent with request code 0, reused by the cancel button in both
        // layouts and handled by the receiver registered next.
        cancelPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, new Intent(ACTION_DOWNLOAD_CANCEL)
                , PendingIntentFlagUtil.applyFlagImmutable(PendingIntent.FLAG_UPDATE_CURRENT));
        registerReceiver(cancelReceiver, new IntentFilter(ACTION_DOWNLOAD_CANCEL));
        // Goes foreground with a placeholder (1/1) notification before any start command is
        // handled.
        initNotification();
    }

    private final BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A running remote download is asked to cancel first, and only its callback disposes
            // the stream and stops the service; otherwise, including while only the save-location
            // stage runs, the service stops at once and onDestroy disposes what is left.
            if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
                downloadFileFromRemote.cancel(() -> {
                    downloadDisposable.dispose();
                    stopSelf(lastStartId);
                });
            } else {
                stopSelf();
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Log.d("TAG", "toastMessage : " + toastMessage);
            // Cancelling the previous toast keeps rapid start commands from stacking messages.
            if (toastMessage != null) {
                toastMessage.cancel();
            }
            toastMessage = Toast.makeText(this, R.string.file_download_start, Toast.LENGTH_SHORT);
            toastMessage.show();
            lastStartId = startId;
            // Overwritten by every start command. Each file keeps the value of the command that
            // requested it.
            requestTeamIndex = intent.getLongExtra(TAG_TEAMINDEX, 0);
            // Kept in one field, so the last command's flag decides whether the whole batch sends
            // a confirmation message.
            sendConfirmMessage = intent.getBooleanExtra(TAG_SEND_CONFIRM_MESSAGE, false);
            // A single-file extra wins if both extras are present.
            if (intent.hasExtra(TAG_FILEINFO)) {
                FileInfo FileInfo = intent.getParcelableExtra(TAG_FILEINFO);
                downloadFile(FileInfo);
            } else if (intent.hasExtra(TAG_MULTIPLE_FILES)) {
                ArrayList<FileInfo> FileInfos = intent.getParcelableArrayListExtra(TAG_MULTIPLE_FILES);
                // If idle, the first file starts and startDownload assigns its disposable at once,
                // while its result can only arrive later on this main thread, so the rest of the
                // list is queued behind it.
                for (FileInfo f : FileInfos) {
                    downloadFile(f);
                }
            }
        }
        // Not recreated by the system if killed, and the in-memory queue is lost with the process.
        return START_NOT_STICKY;
    }

    public void downloadFile(FileInfo fileInfo) {
        // Idle means neither the save-location stage nor the remote download is running.
        boolean isDownloadAvailable =
                (createUriToSaveFileDisposable == null || createUriToSaveFileDisposable.isDisposed())
                        && (downloadDisposable == null || downloadDisposable.isDisposed());
        if (isDownloadAvailable) {
            // The latest command's team index belongs to this file when it starts immediately.
            teamIndex = requestTeamIndex;
            startFileDownloadNotification(fileInfo);
            startDownload(fileInfo);
        } else {
            // During a busy batch, files already finished in a room are not queued again; this
            // check and the one below rely on FileInfo equality.
            if (completeQueue.contains(fileInfo)) {
                return;
            }
            // Duplicates already waiting are ignored, so the counter grows once per distinct file;
            // three new files while one runs take "(1/1)" to "(1/4)".
            if (!mDownloadQueue.contains(fileInfo)) {
                mDownloadQueue.add(fileInfo);
                // Pushed with the file so checkNextDownload can pop the matching team index.
                mTeamIndexQueue.add(requestTeamIndex);
                increaseFileCountToNotification();
            }
        }
    }

    private void startDownload(FileInfo fileInfo) {
        // Stage one creates the Uri to save into off the main thread; on success, stage two
        // starts.
        createUriToSaveFileDisposable = createUriToSaveFile.execute(new CreateUriToSaveFile.Param(fileInfo))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(savedPath -> downloadFileFromRemote(fileInfo, savedPath), throwable -> {
                    throwable.printStackTrace();
                    showToastMessage(R.string.occur_error);
                    // FILE_EXPIRED outranks ERROR, so an earlier expiry still decides the final
                    // toast.
                    if (downloadResult != DownloadResult.FILE_EXPIRED) {
                        downloadResult = DownloadResult.ERROR;
                    }
                    // A failed save location still advances the queue, so one bad file does not
                    // stall the batch.
                    checkNextDownload();
                });
    }

    private void downloadFileFromRemote(final FileInfo fileInfo, final Uri uriToSaveFile) {
        // Stage two streams the file with the current teamIndex; each emission is cast to int and
        // shown on a bar whose maximum is 100.
        downloadDisposable
                = downloadFileFromRemote.execute(new DownloadFileFromRemote.Param(teamIndex, fileInfo, uriToSaveFile))
                .compose(RxUtil.applyObservableIOToMainThreadSchedulers())
                .doOnComplete(() -> {
                    // Posts an open-file notice first, then moves on to the next file or ends the
                    // batch.
                    downloadFinish(fileInfo, uriToSaveFile);
                    checkNextDownload();
                })
                .subscribe(downloadProgress -> updateProgressNotification((int) downloadProgress), throwable -> {
                    throwable.printStackTrace();
                    // Server errors and expired files get a dialog without retry; any other
                    // failure offers a retry dialog.
                    if (throwable instanceof DownloadFileFromRemote.FileDownloadHttpServerError) {
                        downloadFailWithoutRetry(fileInfo, false);
                    } else if (throwable instanceof DownloadFileFromRemote.FileExpiredError) {
                        downloadFailWithoutRetry(fileInfo, true);
                        downloadResult = DownloadResult.FILE_EXPIRED;
                    } else {
                        downloadFail(fileInfo);
                    }
                    if (downloadResult != DownloadResult.FILE_EXPIRED) {
                        downloadResult = DownloadResult.ERROR;
                    }
                    // Every outcome ends here, so the batch always moves on or finishes.
                    checkNextDownload();
                });
    }

    private void checkNextDownload() {
        if (!mDownloadQueue.isEmpty()) {
            // Polling both queues together keeps file and team index paired; teamIndex is unboxed
            // from Long, which relies on the queues staying the same length.
            FileInfo file = mDownloadQueue.pollFirst();
            teamIndex = mTeamIndexQueue.pollFirst();
            nextFileNotification(file);
            startDownload(file);
        } else {
            // An empty queue ends the batch: toast the combined result, possibly send the
            // confirmation, remove the progress notification, then stop.
            showCompleteToast();
            // Needs the build flag on and at least one finished file in a room.
            if (BuildConfig.SEND_FILE_DOWNLOAD_MESSAGE && !completeQueue.isEmpty()) {
                sendFileDownloadedMessage();
            }
            closeNotification();
            stopSelf();
        }
    }

    private enum DownloadResult {
        SUCCESS,
        ERROR,
        FILE_EXPIRED
    }

    private void showCompleteToast() {
        switch (downloadResult) {
            case SUCCESS:
                showToastMessage(R.string.file_download_complete);
                break;
            case FILE_EXPIRED:
                showToastMessage(R.string.expired_file_msg);
                break;
            case ERROR:
                showToastMessage(R.string.file_download_fail);
                break;
        }
    }

    private void showToastMessage(int messageId) {
        if (toastMessage != null) {
            toastMessage.cancel();
        }
        toastMessage = Toast.makeText(this, messageId, Toast.LENGTH_SHORT);
        toastMessage.show();
    }

    private void initNotification() {
        // Placeholder (1/1): the first started file shows these values, and each queued file
        // raises the total.
        mCurrentPos = 1;
        mTotalCount = 1;
        mContentView = new RemoteViews(getPackageName(), R.layout.notification_layout);
        mContentView.setOnClickPendingIntent(R.id.download_cancelBtn, cancelPendingIntent);
        mContentViewExpand = new RemoteViews(getPackageName(), R.layout.notification_expand_layout);
        mContentViewExpand.setOnClickPendingIntent(R.id.download_cancelBtn, cancelPendingIntent);
        // Ongoing, so the progress cannot be swiped away; both custom views sit inside the system
        // decoration.
        mNotiBuilder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setTicker(getString(R.string.start_download))
                .setOngoing(true)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(mContentView)
                .setCustomBigContentView(mContentViewExpand);
        Notification noti = mNotiBuilder.build();
        notifyNotification(DOWNLOAD_NOTI_ID, noti);
        startForeground(DOWNLOAD_NOTI_ID, noti);
    }

    private void startFileDownloadNotification(FileInfo fileInfo) {
        updateFileNotificationPercent(mCurrentProgress);
        updateFileNotificationName(fileInfo.name);
        updateFileNotificationCount(mCurrentPos, mTotalCount);
        updateFileNotificationProgress(0);
        Notification noti = mNotiBuilder.build();
        notifyNotification(DOWNLOAD_NOTI_ID, noti);
        startForeground(DOWNLOAD_NOTI_ID, noti);
    }

    private void increaseFileCountToNotification() {
        // Pre-increment keeps the field and the shown total equal.
        int totalCount = ++mTotalCount;
        updateFileNotificationCount(mCurrentPos, totalCount);
        Notification noti = mNotiBuilder.build();
        notifyNotification(DOWNLOAD_NOTI_ID, noti);
        startForeground(DOWNLOAD_NOTI_ID, noti);
    }

    /**
     * Runs for every progress emission, and each call rebuilds and reposts the notification.
     */
    private void updateProgressNotification(int totalRead) {
        mCurrentProgress = totalRead;
        updateFileNotificationProgress(totalRead);
        updateFileNotificationPercent(mCurrentProgress);
        Notification noti = mNotiBuilder.build();
        notifyNotification(DOWNLOAD_NOTI_ID, noti);
        startForeground(DOWNLOAD_NOTI_ID, noti);
    }

    private void nextFileNotification(FileInfo fileInfo) {
        mCurrentProgress = 0;
        // After the first of three files, the counter goes from (1/3) to (2/3).
        mCurrentPos++;
        updateFileNotificationName(fileInfo.name);
        updateFileNotificationCount(mCurrentPos, mTotalCount);
        updateFileNotificationProgress(mCurrentProgress);
        updateFileNotificationPercent(mCurrentProgress);
        Notification noti = mNotiBuilder.build();
        notifyNotification(DOWNLOAD_NOTI_ID, noti);
        startForeground(DOWNLOAD_NOTI_ID, noti);
    }

    /**
     * These setters only change both RemoteViews; nothing appears until a caller builds and posts
     * the notification.
     */
    private void updateFileNotificationName(String name) {
        mContentView.setTextViewText(R.id.trans_name, name);
        mContentViewExpand.setTextViewText(R.id.trans_name, name);
    }

    private void updateFileNotificationCount(int currentCount, int totalCount) {
        mContentView.setTextViewText(R.id.trans_count, String.format("(%d/%d)", currentCount, totalCount));
        mContentViewExpand.setTextViewText(R.id.trans_count, String.format("(%d/%d)", currentCount, totalCount));
    }

    private void updateFileNotificationProgress(int progress) {
        // Determinate bar with maximum 100, so progress is expected as a percentage.
        mContentView.setProgressBar(R.id.progress_bar, 100, progress, false);
        mContentViewExpand.setProgressBar(R.id.progress_bar, 100, progress, false);
    }

    private void updateFileNotificationPercent(int progress) {
        mContentView.setTextViewText(R.id.file_download_percent, progress + "%");
        mContentViewExpand.setTextViewText(R.id.file_download_percent, progress + "%");
    }

    private void closeNotification() {
        mCurrentProgress = 0;
        mCurrentPos = 0;
        mTotalCount = 0;
        // true also removes the progress notification, not just the foreground state.
        stopForeground(true);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(cancelReceiver);
        Logger.d("devuser", "FileDownloadService onDestroy called");
        super.onDestroy();
        // Disposing stops any running stage, so its callbacks no longer reach this instance.
        disposeDownload();
        errorCodeList.clear();
        mDownloadQueue.clear();
        mTeamIndexQueue.clear();
        closeNotification();
    }

    private void disposeDownload() {
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        if (createUriToSaveFileDisposable != null && !createUriToSaveFileDisposable.isDisposed()) {
            createUriToSaveFileDisposable.dispose();
        }
    }

    /**
     * This hook and the two below only log; downloads keep running.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.d("devuser", "onLowMemory");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Logger.d("devuser", "onTrimMemory");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Logger.d("devuser", "onTaskRemoved");
    }

    public void downloadFinish(FileInfo fileInfo, Uri fileUri) {
        String ext = Utility.getExtension(fileInfo.name);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime == null) {
            mime = "application/*";
        }
        Intent intent = FileManager.getInstance().openFileFromUriIntent(fileUri, mime);
        // Millisecond time cut to int gives each finished file its own notification id and request
        // code, so completion notices do not replace each other.
        int requestId = (int) System.currentTimeMillis();
        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), requestId, intent, PendingIntentFlagUtil.applyFlagImmutable(PendingIntent.FLAG_CANCEL_CURRENT));
        Notification noti = new NotificationCompat.Builder(getApplicationContext(), NotificationChannels.OTHERS.getId())
                .setContentTitle(mAppName)
                .setTicker(String.format(getString(R.string.complete_download), fileInfo.name))
                .setContentText(String.format(getString(R.string.complete_download), fileInfo.name))
                .setContentIntent(pIntent)
                .setSmallIcon(R.drawable.ic_noti)
                .setAutoCancel(true)
                .build();

        notifyNotification(requestId, noti);

        // Only files with a non-zero room are recorded for the confirmation message and the
        // duplicate check.
        if (fileInfo.room != 0L) {
            completeQueue.add(fileInfo);
        }
    }

    public void downloadFail(FileInfo fileinfo) {
        // The dialog receives the current teamIndex, which still belongs to this file because
        // failures are reported before the next file starts.
        Intent intent = TranslucentDialogActivity.newIntentRetry(getApplicationContext(), fileinfo, teamIndex);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The file id's hash serves as both request code and notification id, so a repeat failure
        // of the same file replaces its earlier notice.
        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), fileinfo.id.hashCode(), intent, PendingIntentFlagUtil.applyFlagImmutable(PendingIntent.FLAG_CANCEL_CURRENT));
        Notification noti = new NotificationCompat.Builder(getApplicationContext(), NotificationChannels.OTHERS.getId())
                .setContentTitle(mAppName)
                .setTicker(String.format(getString(R.string.complete_fail), fileinfo.name))
                .setContentText(String.format(getString(R.string.complete_fail), fileinfo.name))
                .setContentIntent(pIntent)
                .setSmallIcon(R.drawable.ic_noti)
                .setAutoCancel(true)
                .build();

        notifyNotification(fileinfo.id.hashCode(), noti);
    }

    public void downloadFailWithoutRetry(FileInfo fileinfo, boolean isExpired) {
        // Same notice as downloadFail, but the dialog offers no retry and is told whether the file
        // expired.
        Intent intent = TranslucentDialogActivity.newIntentNoRetry(getApplicationContext(), fileinfo, teamIndex, isExpired);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), fileinfo.id.hashCode(), intent, PendingIntentFlagUtil.applyFlagImmutable(PendingIntent.FLAG_CANCEL_CURRENT));
        Notification noti = new NotificationCompat.Builder(getApplicationContext(), NotificationChannels.OTHERS.getId())
                .setContentTitle(mAppName)
                .setTicker(String.format(getString(R.string.complete_fail), fileinfo.name))
                .setContentText(String.format(getString(R.string.complete_fail), fileinfo.name))
                .setContentIntent(pIntent)
                .setSmallIcon(R.drawable.ic_noti)
                .setAutoCancel(true)
                .build();

        notifyNotification(fileinfo.id.hashCode(), noti);
    }

    private void notifyNotification(int id, Notification notification) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, notification);
    }

    private void sendFileDownloadedMessage() {
        // The flag comes from the last start command; the whole completeQueue is passed as it
        // stands.
        if (sendConfirmMessage) {
            SendFileDownloadMessage sendFileDownloadMessage =
                    new SendFileDownloadMessage(this, RestApi.getInstance(), EstDatabase.getDatabase(), completeQueue, myIndex);
            sendFileDownloadMessage.run();
        }
    }
}
