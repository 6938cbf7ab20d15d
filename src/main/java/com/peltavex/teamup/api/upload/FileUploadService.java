/*
 * Runs as a started Android service that uploads local files into a cloud folder one at a time.
 * Each intent from uploadLocalFiles reaches onStartCommand, and start appends one queue entry per
 * path and adds the path count to totalCount. startUpload takes the head of the queue only while
 * no upload is in flight. Each success or error callback either starts the next entry or, once the
 * queue is empty, posts a summary notification and stops the service. Counters and the progress
 * notification are shared by all intents received while the instance lives. The notification's
 * cancel button broadcasts ACTION_UPLOAD_COMPLETE to the receiver.
 */
package com.peltavex.teamup.api.upload;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.peltavex.teamup.R;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.notification.ChatNotification;
import com.peltavex.teamup.data.model.notification.NotificationChannels;
import com.peltavex.teamup.repository.FileRepository;
import com.peltavex.teamup.ui.filecollection.CloudPresenter;
import com.peltavex.teamup.ui.filecollection.FileCollectionActivity;
import com.peltavex.teamup.ui.filecollection.event.UploadCompleteEvent;
import com.peltavex.teamup.util.JsonParser;
import com.peltavex.teamup.util.PendingIntentFlagUtil;
import com.peltavex.teamup.util.RxUtil;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

@AndroidEntryPoint
public class FileUploadService extends Hilt_FileUploadService {

    private static final String TAG = FileUploadService.class.getSimpleName();
    private static final String ACTION_SHOW_ERROR_MSG = "com.peltavex.teamup.action.showerrormsg";
    private static final String ACTION_UPLOAD_COMPLETE = "com.peltavex.teamup.action.uploadcomplete";
    /**
     * Static, so the value is taken from the clock once, when the class is loaded, and the same
     * request code is reused for every cancel PendingIntent in the process.
     */
    private static final int CANCEL_INTENT_REQUEST_CODE = (int) System.currentTimeMillis();
    private static final String KEY_SOURCE_TYPE = "type";
    private static final String KEY_DATA = "data";
    private static final String KEY_FOLDER = "folder";
    private static final String KEY_TEAM = "team";
    private static final String KEY_PARENTS = "parents";

    @Inject FileRepository fileRepository;

    /**
     * Replaced by each LocalFile intent. The summary notification uses whichever value is current
     * when the queue empties.
     */
    private ArrayDeque<FileInfo> parents;
    private FileInfo targetFolder;

    private NotificationManager notiManager;
    private NotificationCompat.Builder notiBuilder;
    private RemoteViews remoteView;
    private Bitmap appIconBitmap;

    private PendingIntent cancelPendingIntent;
    private PendingIntent completePendingIntent;

    /**
     * FIFO queue of pending uploads. Entries from later intents wait behind earlier ones.
     */
    private Queue<UploadFilePair> uploadFiles;
    private boolean isForeground;
    /**
     * Guards against a second concurrent upload. It is set when an entry is taken and cleared only
     * before the next entry starts.
     */
    private boolean isUploading;
    private int notiId;
    private String curFileName;
    /**
     * currentCount counts files started so far, giving the 1-based position shown in the
     * notification. totalCount sums every queued path across intents.
     */
    private int currentCount;
    private int successCount;
    private int totalCount;
    /**
     * Holds only the message of the most recent failure. It is passed to the activity that opens
     * from the summary notification.
     */
    private String errorMessage;
    private int progress;
    /**
     * stopSelf(int) stops the service only if this is the newest start id, so a request that
     * arrives mid-run keeps the service alive.
     */
    private int lastStartId;
    private int drmNotAppliedCount;
    private CompositeDisposable uploadDisposables = new CompositeDisposable();

    /**
     * Builds the start intent for a batch upload, and the caller must start the service with it.
     * The parents deque is copied into an ArrayList here, and start rebuilds a deque from it.
     */
    public static Intent uploadLocalFiles(Context context, long team, FileInfo folderItem, ArrayDeque<FileInfo> parents, ArrayList<String> localFiles) {
        Intent intent = new Intent(context, FileUploadService.class);
        intent.putExtra(KEY_SOURCE_TYPE, SourceType.LocalFile);
        intent.putExtra(KEY_TEAM, team);
        intent.putExtra(KEY_FOLDER, folderItem);
        intent.putExtra(KEY_PARENTS, new ArrayList<>(parents));
        intent.putExtra(KEY_DATA, localFiles);
        return intent;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notiManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        uploadFiles = new LinkedList<>();
        appIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.launcher_icon);
        // Per-instance state starts empty here. A new instance after the service stops begins
        // again at zero counts.
        lastStartId = -1;

        currentCount = 0;
        successCount = 0;
        totalCount = 0;
        errorMessage = "";
        progress = 0;
        isUploading = false;
        drmNotAppliedCount = 0;
        cancelPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), CANCEL_INTENT_REQUEST_CODE, new Intent(ACTION_UPLOAD_COMPLETE), PendingIntentFlagUtil.applyFlagImmutable(PendingIntent.FLAG_UPDATE_CURRENT));

        // The receiver stays registered for the service's whole life and is removed in onDestroy.
        registerReceiver(broadcastReceiver, new IntentFilter(ACTION_UPLOAD_COMPLETE));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The id is recorded before any upload starts, so every later stopSelf call uses the
        // newest id. A null intent only records the id.
        lastStartId = startId;
        if (intent != null) {
            start(intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(broadcastReceiver);
        // Disposing the subscriptions cancels any upload still running when the service is
        // destroyed.
        uploadDisposables.clear();
        stopForeground(true);
        super.onDestroy();
    }

    private void start(Intent intent) {
        SourceType type = getType(intent);

        // Only the LocalFile source type is handled. Any other type leaves the queue unchanged.
        if (type == SourceType.LocalFile) {
            long team = intent.getLongExtra(KEY_TEAM, 0);
            targetFolder = intent.getParcelableExtra(KEY_FOLDER);
            parents = new ArrayDeque<>(intent.getParcelableArrayListExtra(KEY_PARENTS));
            ArrayList<String> localFiles = getLocalFiles(intent);

            setUploadFiles(team, targetFolder, localFiles);
        }
    }

    private SourceType getType(Intent intent) {
        return (SourceType) intent.getSerializableExtra(KEY_SOURCE_TYPE);
    }

    private ArrayList<String> getLocalFiles(Intent intent) {
        return (ArrayList) intent.getSerializableExtra(KEY_DATA);
    }

    private String getFileName(String filePath) {
        // Takes the text after the last slash, so "/sdcard/a/b.txt" gives "b.txt". A path with no
        // slash gives lastIndexOf -1 and returns the whole string.
        return filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
    }

    private void setUploadFiles(long team, FileInfo targetFolder, ArrayList<String> localFiles) {
        for (String localFile : localFiles) {
            this.uploadFiles.add(new UploadFilePair(targetFolder, FileInfo.uploadFile(localFile, team)));
        }

        // New intents grow the denominator of a run in progress. If 3 files are queued and 2 more
        // arrive while file 2 uploads, the notification shows "(2/5)".
        totalCount += localFiles.size();

        startUpload();
    }

    private void startUpload() {
        // While busy, this only refreshes the notification so a grown totalCount shows. When idle
        // with an empty queue, the service stops.
        if (!isUploading) {
            if (this.uploadFiles.size() > 0) {
                isUploading = true;
                UploadFilePair uploadFilePair = this.uploadFiles.poll();
                FileInfo targetFolder = uploadFilePair.targetFolder;
                FileInfo uploadFile = uploadFilePair.uploadFile;

                curFileName = getFileName(uploadFile.uploadFilePath);
                progress = 0;

                // The count is incremented before drawing, so the first file shows "(1/N)".
                currentCount++;
                // The first file promotes the service to the foreground. Later files reuse the
                // same RemoteViews and notification id.
                if (!isForeground) {
                    initNotification();
                } else {
                    updateNotification();
                }

                Disposable disposable = fileRepository.uploadOnCloudDir(uploadFile.team, targetFolder.id, uploadFile.uploadFilePath, "",
                        (total, percent) -> {
                            // Redraws only at multiples of 10 that differ from the shown value.
                            // Starting from 0, a callback of 7 is ignored, 10 is drawn, 11 to 19
                            // are ignored, and 20 is drawn.
                            if (percent != progress) {
                                if (percent % 10 == 0) {
                                    progress = percent;
                                    updateNotification();
                                }
                            }
                        })
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribe(
                                fileInfo -> {
                                    // Files the server reports without DRM are counted for a note
                                    // in the summary.
                                    if (fileInfo.getDrmState() == FileInfo.DrmState.NOT_APPLIED) {
                                        drmNotAppliedCount++;
                                    }
                                    ++successCount;
                                    sendCompleteEvent(targetFolder, uploadFile.team, fileInfo);

                                    // The last file in the queue ends the run, whether it
                                    // succeeded or failed. Otherwise the flag is cleared so the
                                    // recursive startUpload call can take the next entry.
                                    if (this.uploadFiles.isEmpty()) {
                                        uploadComplete(uploadFile.team, targetFolder, parents);
                                        stopSelf(lastStartId);
                                    } else {
                                        isUploading = false;
                                        startUpload();
                                    }
                                },
                                throwable -> {
                                    // A failure does not count toward successCount, so the summary
                                    // reports totalCount minus successCount as failed.
                                    if (throwable != null) {
                                        this.errorMessage = throwable.getMessage();
                                    }

                                    if (this.uploadFiles.isEmpty()) {
                                        uploadComplete(uploadFile.team, targetFolder, parents);
                                        stopSelf(lastStartId);
                                    } else {
                                        isUploading = false;
                                        startUpload();
                                    }
                                });

                uploadDisposables.add(disposable);

            } else {
                stopSelf(lastStartId);
            }
        } else {
            updateNotification();
        }
    }


    private void initNotification() {
        // The cancel button is wired to cancelPendingIntent, whose broadcast the receiver turns
        // into stopSelf.
        remoteView = new RemoteViews(this.getPackageName(), R.layout.notification_layout);
        remoteView.setOnClickPendingIntent(R.id.download_cancelBtn, cancelPendingIntent);
        remoteView.setTextViewText(R.id.file_download_percent, progress + "%");
        remoteView.setTextViewText(R.id.trans_name, curFileName);
        remoteView.setTextViewText(R.id.trans_count, String.format("(%d/%d)", currentCount, totalCount));
        remoteView.setProgressBar(R.id.progress_bar, 100, 0, false);

        notiBuilder = new NotificationCompat.Builder(this.getApplicationContext(), NotificationChannels.OTHERS.getId())
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setLargeIcon(appIconBitmap)
                .setOngoing(true)
                .setContent(remoteView);

        // The id comes from the clock, and updateNotification reuses it so each redraw replaces
        // the same notification.
        notiId = (int) System.currentTimeMillis();

        startForeground(notiId, notiBuilder.build());
        isForeground = true;
    }

    private void updateNotification() {
        remoteView.setTextViewText(R.id.file_download_percent, progress + "%");
        remoteView.setTextViewText(R.id.trans_name, curFileName);
        remoteView.setTextViewText(R.id.trans_count, String.format("(%d/%d)", currentCount, totalCount));
        remoteView.setProgressBar(R.id.progress_bar, 100, progress, false);

        // Calling startForeground again with the same id re-posts the rebuilt notification in
        // place.
        startForeground(notiId, notiBuilder.build());
    }

    private void uploadComplete(long teamIndex, FileInfo folderItem, ArrayDeque<FileInfo> parents) {
        // A separate clock-based id keeps the summary apart from the progress notification, which
        // stopForeground(true) removes in onDestroy.
        int uniqueId = (int) (System.currentTimeMillis());
        Intent intent = FileCollectionActivity.createCloudJump(teamIndex, getApplicationContext(), folderItem, new ArrayList<>(parents), errorMessage);
        completePendingIntent = PendingIntent.getActivity(getApplicationContext(), uniqueId, intent, PendingIntentFlagUtil.applyFlagImmutable(PendingIntent.FLAG_ONE_SHOT));

        // Formats success and failure counts. With 5 files and 3 successes, the description
        // receives 3 and 2.
        String content = String.format(getString(R.string.upload_complete_description), successCount, totalCount - successCount);
        String detail = content;

        if (drmNotAppliedCount > 0) {
            // The DRM note appears only in the expanded text. The collapsed line shows just the
            // counts.
            detail += "\n\n" + getString(R.string.file_drm_not_applied);
        }

        NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(getApplicationContext(), NotificationChannels.OTHERS.getId());
        notiBuilder.setContentTitle(getString(R.string.upload_complete_title))
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_noti)
                .setLargeIcon(appIconBitmap)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setVibrate(ChatNotification.messageVib)
                .setContentIntent(completePendingIntent)
                .setWhen(System.currentTimeMillis())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(detail))
                .setAutoCancel(true);

        notiManager.notify(uniqueId, notiBuilder.build());
    }

    private void sendCompleteEvent(FileInfo targetFolder, long team, FileInfo succeedFile) {
        // The FileInfo returned by the upload is changed in place. It is given the team, and its
        // created and modified times are set to the current time in seconds before it is posted to
        // the bus.
        FileInfo file = succeedFile;
        file.team = team;
        file.created = file.modified = System.currentTimeMillis() / 1000L;

        CloudPresenter.eventBus.post(new UploadCompleteEvent(targetFolder, file));
    }

    private void sendCompleteEvent(FileInfo targetFolder, long team, String serverResponse) {
        // Reads the "files" array of a JSON reply and posts only its first entry. An empty reply,
        // an empty array or a parse error posts nothing, and parse errors are only printed.
        if (!TextUtils.isEmpty(serverResponse)) {
            try {
                JSONObject jsonResult = new JSONObject(serverResponse);
                ArrayList<FileInfo> fileInfo = new ArrayList<>(JsonParser.parseList(jsonResult.getString("files"), FileInfo.class));

                if (!fileInfo.isEmpty()) {
                    FileInfo file = fileInfo.get(0);
                    file.team = team;
                    file.created = file.modified = System.currentTimeMillis() / 1000L;

                    CloudPresenter.eventBus.post(new UploadCompleteEvent(targetFolder, file));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // ACTION_UPLOAD_COMPLETE comes from the notification's cancel button. Stopping the
            // service leads to onDestroy, which cancels the current upload.
            if (ACTION_UPLOAD_COMPLETE.equals(action)) {
                stopSelf(lastStartId);

            } else if (ACTION_SHOW_ERROR_MSG.equals(action)) {
            }
        }
    };

    /**
     * Carried in the start intent as a Serializable extra.
     */
    enum SourceType {
        LocalFile
    }

    /**
     * Keeps each file with its own destination folder, so entries queued from different intents
     * upload to the right place even after targetFolder is replaced.
     */
    private class UploadFilePair {
        private FileInfo targetFolder;
        private FileInfo uploadFile;

        public UploadFilePair(FileInfo targetFolder, FileInfo uploadFile) {
            this.targetFolder = targetFolder;
            this.uploadFile = uploadFile;
        }
    }
}
