/*
 * Pop-up screen that shows an incoming chat notification, even over the lock screen, and offers to
 * dismiss it or open the chat. The notification arrives as a Parcelable intent extra, and onCreate
 * and onNewIntent both go through init() to fill the views and set the button handlers. The static
 * me field points at the activity only between onResume and onPause, and isVisible tracks onStart
 * and onStop. When the activity stops, it schedules a check that finishes it a second later if the
 * screen is off or it is still hidden.
 */
package com.peltavex.teamup.ui.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltavex.teamup.R;
import com.peltavex.teamup.common.LanguageAppliedActivity;
import com.peltavex.teamup.common.TeamUPApplication;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.notification.ChatNotification;
import com.peltavex.teamup.fcm.PendingIntentReceiveActivity;
import com.peltavex.teamup.util.AlarmWakeLock;

public class ShowChatPushActivity extends LanguageAppliedActivity {

    /**
     * Static reference readable from other classes; it is null whenever this activity is not in
     * the resumed state.
     */
    public static Activity me = null;

    /**
     * Milliseconds waited after onStop before deciding whether to finish.
     */
    public static final long FINISH_DELAY_TIME = 1000;

    @BindView(R.id.push_popup_profile)
    JRCircleImageView profileImageView;
    @BindView(R.id.push_popup_name)
    TextView nameView;
    @BindView(R.id.push_popup_msg)
    TextView messageView;
    @BindView(R.id.push_popup_cancel)
    TextView cancelButton;
    @BindView(R.id.push_popup_ok)
    TextView okButton;

    private boolean isVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set on the window before any content is attached, so the pop-up can appear over the lock
        // screen and wake the display.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.push_popup_view);
        ButterKnife.bind(this);

        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent() in init() would still return the intent that first
        // started the activity and show the old notification.
        setIntent(intent);

        // init() runs while the AlarmWakeLock wake lock is held, and the lock is released right
        // after.
        AlarmWakeLock.wakeLock();
        init();
        AlarmWakeLock.releaseWakeLock();
    }

    @Override
    protected void onStart() {
        super.onStart();

        isVisible = true;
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
    protected void onStop() {
        super.onStop();

        isVisible = false;
        finishAfterDelayed();
    }

    private void init()
    {
        ChatNotification chatNotification = getIntent().getParcelableExtra(ChatNotification.class.getSimpleName());
        // When the extra is missing, the views keep their previous contents and the button
        // handlers stay as they were.
        if(chatNotification != null)
        {
            profileImageView.setImageBitmap(chatNotification.profileImage());
            nameView.setText(chatNotification.title(this));
            messageView.setText(chatNotification.content(this));

            cancelButton.setOnClickListener(v -> finish());
            // The lambda captures this notification, so a later init() replaces the handler with
            // one for the newer room.
            okButton.setOnClickListener(v -> launchChat(chatNotification.getRoomInfo()));
        }
    }

    public void launchChat(RoomInfo roomInfo)
    {
        // Opens the chat indirectly: the room is put in an intent typed "Message" and marked
        // fromPush, any open chat activity is closed, and the intent is sent as a broadcast
        // addressed to PendingIntentReceiveActivity.
        Intent chatIntent = new Intent(this, PendingIntentReceiveActivity.class);
        chatIntent.putExtra(RoomInfo.class.getSimpleName(), roomInfo);
        chatIntent.putExtra("fromPush", true);
        chatIntent.setType("Message");
        TeamUPApplication.getInstance().finishChatActivity();
        sendBroadcast(chatIntent);

        finish();
    }

    private void finishAfterDelayed()
    {
        (new Handler()).postDelayed(() ->
                                    {
                                        // If the activity restarts within the delay, isVisible is
                                        // true again and it stays open, unless the screen is off.
                                        if(TeamUPApplication.isScreenOff() || !isVisible)
                                            finish();
                                    }, FINISH_DELAY_TIME);
    }
}
