/*
 * Reacts to phone-state broadcasts. On a change to ringing with a known number, it starts
 * CallInformationService if incoming-call info is enabled and overlay permission is granted. On a
 * change to idle, it stops the service. The static lastState drops a broadcast repeating the state
 * already handled, so each change starts or stops the service once.
 */
package com.peltavex.teamup.ui.incoming;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.util.PermissionUtils;

// 전화 상태 변경을 받아 수신 시 CallInformationService를 시작하고, 통화 종료 시 중지한다.
public class CallReceiver extends BroadcastReceiver {
    /**
     * Static so the value outlives a single receiver object; it lasts only as long as the process.
     */
    private static String lastState = "";



    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("CallReceiver", "called");
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        Log.d("state", state);

        String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);

        // lastState changes only when all three conditions hold, so an idle broadcast without a
        // number neither stops the service nor records the change.
        if (!state.equals(lastState) && incomingNumber != null && PermissionUtils.phonePermissionRequired(context)) { //이전과 상태가 달라야 하고, 번호가 있어야 한다.
            lastState = state;

            if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                if (EstSharedPreference.getInstance().isIncomingInfoAllowed()
                        && PermissionUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                    Intent serviceIntent = new Intent(context, CallInformationService.class);
                    serviceIntent.putExtra("incoming_number", incomingNumber);

                    // From API 23 overlay access is a special permission checked with
                    // Settings.canDrawOverlays. From API 26, startForegroundService is used,
                    // matching the service's immediate startForeground call.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        if (Settings.canDrawOverlays(context)){ // Is overlay permission allowed?
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(serviceIntent);
                            else context.startService(serviceIntent);
                        }
                    }else{
                        if (PermissionUtils.hasPermission(context, Manifest.permission.SYSTEM_ALERT_WINDOW)){
                            // Is overlay permission allowed?
                            context.startService(serviceIntent);
                        }
                    }

                }
            } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                // Stopping runs the service's onDestroy, which removes the panel and the
                // notification.
                context.stopService(new Intent(context, CallInformationService.class));
            }

        }
    }



}
