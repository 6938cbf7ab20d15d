/*
 * Receives FCM pushes and turns them into app events. onMessageReceived logs the payload and drops
 * it unless isLoggedIn allows it. It then sets the app badge, resets chat room new-counts when the
 * chat count is zero, and picks one event type from the data keys. Each chosen event is posted
 * through mainHandler, which onCreate sets up, so EventHandler always runs on the main thread.
 * onNewToken forwards the stored token through UpdatePushToken.
 */
package com.peltavex.teamup.fcm;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.peltavex.teamup.common.BuildConfigUtil;
import com.peltavex.teamup.common.EventHandler;
import com.peltavex.teamup.common.EventReceiveService;
import com.peltavex.teamup.common.TeamUPApplication;
import com.peltavex.teamup.common.TeamUPEvent;
import com.peltavex.teamup.data.model.fcm.FcmChatMessage;
import com.peltavex.teamup.data.model.fcm.FcmCounts;
import com.peltavex.teamup.data.model.fcm.FcmFeed;
import com.peltavex.teamup.data.model.fcm.FcmNote;
import com.peltavex.teamup.data.model.fcm.FcmSchedule;
import com.peltavex.teamup.data.model.fcm.FcmTodo;
import com.peltavex.teamup.data.model.fcm.FcmVote;
import com.peltavex.teamup.data.preference.TokenPreferences;
import com.peltavex.teamup.domain.push.UpdatePushToken;
import com.peltavex.teamup.repository.RoomRepository;
import com.peltavex.teamup.ui.setting.LanguageSetting;
import com.peltavex.teamup.util.FileLogger;
import com.peltavex.teamup.util.Logger;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

@AndroidEntryPoint
public class FCMReceiveService extends Hilt_FCMReceiveService {

    @Inject
    EventHandler eventHandler;

    @Inject
    RoomRepository roomRepository;

    @Inject
    UpdatePushToken updatePushToken;

    @Inject
    FCMPreferences fcmPreferences;

    /**
     * Bound to the main looper in onCreate; handleInMainThread depends on it being non-null.
     */
    private Handler mainHandler;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Later resource lookups in this service go through the context returned by
        // LanguageSetting rather than the raw base context.
        super.attachBaseContext(LanguageSetting.languageAppliedContext(newBase));
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("FCM_TOKEN", "New FCM Token received");
        // The completion callback is empty and errors are only printed, so a failed update is
        // neither retried nor recorded in FCMPreferences.
        updatePushToken.execute(new UpdatePushToken.Param(fcmPreferences.getToken(this)))
                .observeOn(Schedulers.io())
                .subscribe(() -> {}, Throwable::printStackTrace);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * @param message FCM 으로부터 받은 푸시 메시지
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        String from = message.getFrom();
        RemoteMessage.Notification notification = message.getNotification();
        Map<String, String> data = message.getData();

        Log.d(FCMReceiveService.class.getSimpleName(),"Message received\nfrom : " + from + "\npush : " + data.toString());
        if(notification != null) {
            Log.d(FCMReceiveService.class.getSimpleName(),"Notification" + "\ntitle: " + notification.getTitle() + "\nbody: " + notification.getBody());
        }

        FileLogger.writeLog("data : " + data.toString());

        // In a non-NH build with no access token, only the file log above and the "ignored" log
        // run; the badge, room counts and events are untouched.
        if (!this.isLoggedIn()) {
            logData("Fcm ignored", data);
            return;
        }

        logData("Fcm received", data);

        // A missing badge key gives 0, so the badge is cleared. A non-numeric value makes parseInt
        // throw NumberFormatException out of this method before any event is sent.
        final int appBadge = data.containsKey("badge") ? Integer.parseInt(data.get("badge")) : 0;
        TeamUPApplication.setAppBadge(this.getApplicationContext(), appBadge);

        final int chat = data.containsKey("chat") ? Integer.parseInt(data.get("chat")) : 0;
        // With chat count 0 (or absent), every room's new count is reset on the io scheduler, off
        // the calling thread and not awaited.
        if (chat == 0) {
            Schedulers.io().scheduleDirect(() -> roomRepository.updateRoomNewCountToZero());
        }

        // A note payload takes precedence: when create returns an event, the type-based branches
        // below are skipped.
        FcmNote fcmNote = FcmNote.Companion.create(data);
        if (fcmNote != null) {
            this.handleInMainThread(fcmNote);
            return;
        }

        final String type = data.get("type");

        // An empty or missing type means the push carries only counts, so a FcmCounts event is
        // sent.
        if (TextUtils.isEmpty(type)) {
            this.handleInMainThread(new FcmCounts(data));
        } else if (type.startsWith("user")) {
            // Any type starting with "user" disconnects the session instead of creating an event.
            TeamUPApplication.getInstance().disconnectSessionAnyTime(true);
        } else if (data.containsKey("content") || data.containsKey("noti.content")) {
            if (type.startsWith("chat")) {
                handleInMainThread(new FcmChatMessage(data));
            } else if (type.startsWith("feed")) {
                // reply 푸시는 event polling 하는 동안 무시함
                if (!type.contains("reply") || !EventReceiveService.isEventPollingRunning()) {
                    handleInMainThread(new FcmFeed(data));
                }
            } else if (type.startsWith("vote")) {
                // Vote pushes are forwarded regardless of event polling.
                handleInMainThread(new FcmVote(data));
            } else if (type.startsWith("todo") && !EventReceiveService.isEventPollingRunning()) {
                handleInMainThread(new FcmTodo(data));
            } else if (type.startsWith("schedule") && !EventReceiveService.isEventPollingRunning()) {
                handleInMainThread(new FcmSchedule(data));
            }

        }
    }

    private void handleInMainThread(TeamUPEvent event) {
        // Passes the service itself as the Context along with the event.
        this.mainHandler.post(() -> eventHandler.handle(this, event));
    }

    private void logData(String desc, Map<String, String> data) {
        // Only payloads with "content" are logged; "msg" may be null and is then printed as
        // "null".
        if (data.containsKey("content")) {
            final String content = data.get("content");
            final String msg = data.get("msg");
            Logger.d(desc + " - Content : " + content + ", msg : " + msg);
        }
    }


    /**
     * 로그인 상태(access token 보유)이거나 NH 빌드에서는 수신 허용
     *
     * @return 수신 허용 여부
     */
    private boolean isLoggedIn() {
        // Reads the access token from the TokenPreferences singleton directly rather than from an
        // injected instance.
        return BuildConfigUtil.Company.isNH() ||
                !TextUtils.isEmpty(TokenPreferences.getInstance().getAccessToken());
    }

    /**
     * 읽지 않은 채팅 / 공지가 없으면 기존 Notification 을 취소
     *
     * @param data 서버에서 보낸 데이터
     */
    private void cancelNotification(Map<String, String> data) {
        NotificationManager notificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // parseInt throws on a non-numeric "chat" value before any cancel runs.
        if (!data.containsKey("chat")
                || Integer.parseInt(data.get("chat")) == 0) {
            notificationManager.cancel(100);
        }

        // Checked separately, so a nonzero chat count still lets ID 200 be cancelled when "inform"
        // is zero or missing.
        if (!data.containsKey("inform")
                || Integer.parseInt(data.get("inform")) == 0) {
            notificationManager.cancel(200);
        }
    }
}
