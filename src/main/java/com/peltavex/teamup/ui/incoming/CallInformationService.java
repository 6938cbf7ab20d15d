/*
 * Shows caller details in a small panel at the top of the screen while a call rings, running as a
 * foreground service. onStartCommand posts the notification, replaces any panel still shown, adds
 * a new one through WindowManager and passes the number to setUserInfo. setUserInfo matches the
 * number against stored users and, on a match, loads the full profile through UserRepository. The
 * manager and callReceiveView fields hold the current panel so the close button and onDestroy can
 * remove it.
 */
package com.peltavex.teamup.ui.incoming;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneNumberUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.data.DatabaseExtensionsKt;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.UserInfo;
import com.peltavex.teamup.data.model.notification.NotificationChannels;
import com.peltavex.teamup.repository.UserRepository;
import com.peltavex.teamup.util.Logger;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.Utility;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

import javax.inject.Inject;

// 전화 수신 시 WindowManager 오버레이로 발신자 정보를 표시하는 서비스
public class CallInformationService extends Hilt_CallInformationService {
    /**
     * startForeground and cancelNotification share this id, so a later startForeground call
     * updates the same notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 300;

    /**
     * Written directly by CallInformationService_MembersInjector.injectUserRepository, so it
     * cannot be private.
     */
    @Inject UserRepository userRepository;

    /**
     * Holds each profile request started by setUserInfo; onDestroy clears it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private WindowManager manager;

    private LinearLayout callReceiveView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs first, even for a null intent, so the service is in the foreground promptly after
        // startForegroundService; the empty text is replaced once a profile arrives.
        startForeground(NOTIFICATION_ID, buildNotification("")); //고정 Notification 등록
        Logger.d("CallInformationService", "onStartCommand called");

        if (intent != null) {
            String incomingNumber = intent.getStringExtra("incoming_number"); //전화번호

            // A new ringing call can restart the service while a panel is still up, so the old one
            // is removed to keep a single panel attached.
            if (callReceiveView != null && callReceiveView.isShown()) manager.removeViewImmediate(callReceiveView); //이전 오버레이 제거
            callReceiveView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.call_receive_layout, null, false); //레이아웃 생성

            int width = Utility.convertDip2Pixels(this,354);
            int height = Utility.convertDip2Pixels(this,80);
            int type;
            // FLAG_NOT_FOCUSABLE leaves key input with the window underneath, while the other two
            // flags let the panel appear over the lock screen and wake the display.
            int windowFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            else type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(width, height, type, windowFlags, PixelFormat.TRANSLUCENT);
             layoutParams.gravity = Gravity.TOP; //화면 상단에 표시
             manager = (WindowManager) getSystemService(WINDOW_SERVICE);
             manager.addView(callReceiveView, layoutParams);
            // setUserInfo looks up views inside callReceiveView, so it must run after the inflate
            // above.
            setUserInfo(incomingNumber);
        }
        return START_REDELIVER_INTENT; //재시작 시 마지막 intent를 다시 전달한다.
    }

    /**
     * Shows the formatted number and a placeholder name at once, then fills name, department and
     * photo only if the number matches a stored user. With no match or a failed request the
     * service stops itself, and onDestroy removes the panel.
     */
    private void setUserInfo(String incomingNumber) {
        TextView userNumberTextView = callReceiveView.findViewById(R.id.call_receive_number_text_view);
        ImageView closeImageView = callReceiveView.findViewById(R.id.call_receive_close_image_view);
        TextView userNameTextView = callReceiveView.findViewById(R.id.call_receive_name_text_view);
        TextView departmentTextView = callReceiveView.findViewById(R.id.call_receive_department_text_view);
        TableLayout informationLayout = callReceiveView.findViewById(R.id.call_receive_information_layout);
        JRCircleImageView profileImageView = callReceiveView.findViewById(R.id.call_receive_profile_image_view);

        userNumberTextView.setVisibility(View.VISIBLE);
        userNumberTextView.setText(PhoneNumberUtils.formatNumber(incomingNumber, Locale.getDefault().getCountry()));

        userNameTextView.setText(getString(R.string.call_identifying));
        informationLayout.setVisibility(View.GONE);

        // e.g. "010-1234-5678" becomes "01012345678", which addHyphens turns back into
        // "010-1234-5678"; a 10-digit "0212345678" becomes "021-234-5678".
        String numberWithoutDash = incomingNumber.replace("-", "");
        String numberWithDash = addHyphens(numberWithoutDash);

        EstDatabase estDatabase = EstDatabase.getDatabase();

        // Look the user up by the raw, dash-less and hyphenated forms of the number.
        UserInfo dbUser = DatabaseExtensionsKt.findUserWithPhoneNumber(estDatabase, incomingNumber, numberWithoutDash, numberWithDash);

        // stopSelf leads to onDestroy, which removes the panel that was just added.
        if (dbUser == null) {
            stopSelf();
        }
        else {
            Disposable disposable = userRepository.getUserInfo(dbUser.getTeamIndex(), dbUser.getIndex(), null)
                    .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                    .subscribe(userInfo -> {
                        informationLayout.setVisibility(View.VISIBLE);
                        userNameTextView.setVisibility(View.VISIBLE);
                        userNumberTextView.setVisibility(View.VISIBLE);

                        userNumberTextView.setText(numberWithDash);
                        userNameTextView.setText(userInfo.name);

                        // Stays null when the user has no department, which also picks the
                        // name-only notification text below.
                        String department = null;
                        if (userInfo.department == null) {
                            departmentTextView.setVisibility(View.GONE);
                        } else {
                            department = userInfo.department.name;
                            departmentTextView.setVisibility(View.VISIBLE);
                            departmentTextView.setText(department);
                        }
                        profileImageView.setImageUrl(userInfo.sizeAddedProfileURL(400), R.drawable.colleague_thumb_default);

                        // Re-posting under the same id updates the notification text to
                        // "<department> / <name>", or to the name alone.
                        startForeground(NOTIFICATION_ID, buildNotification(department == null ? userInfo.name : department + " / " + userInfo.name));
                    }, throwable -> {
                        throwable.printStackTrace();
                        stopSelf();
                    });


            compositeDisposable.add(disposable);


        }




        // After removing the view here, onDestroy's isShown check skips a second removal.
        closeImageView.setOnClickListener(v -> {
            cancelNotification();
            manager.removeViewImmediate(callReceiveView);
            stopSelf();
        });



    } //end setUserInfo

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelNotification();
        if (callReceiveView.isShown()) manager.removeViewImmediate(callReceiveView); //화면에 표시중일 경우에만 제거
        // Disposes any pending profile request so its callback cannot touch the removed panel or
        // call startForeground after the service has ended.
        compositeDisposable.clear();
    }

    private void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) notificationManager.cancel(NOTIFICATION_ID);
    }

    private Notification buildNotification(String content) {
        return new NotificationCompat.Builder(this, NotificationChannels.OTHERS.getId())
                .setSmallIcon(R.drawable.ic_noti)
                .setContentTitle("전화 수신중")
                .setContentText(content)
                .build();
    }

    /* 10~11자리 번호를 3-(3|4)-4 형식의 하이픈 문자열로 변환 */
    private static String addHyphens(String s) {
        // Any other length, including an empty string, is returned unchanged.
        if (s.length() < 10 || s.length() > 11) return s;

        // Seven digits are fixed (three in front, four at the end), so the middle takes 3 digits
        // for length 10 and 4 for length 11.
        int lengthOfSecondPart = s.length() - 7;
        return s.substring(0, 3) + "-" + s.substring(3, 3 + lengthOfSecondPart) + "-" + s.substring(3 + lengthOfSecondPart);


    }

}
