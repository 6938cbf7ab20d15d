/*
 * On boot or on a charger connect or disconnect broadcast, starts
 * AvoidBlockFromSmartManagerActivity in a new task, at most once per day. It does this only when
 * the package in SMART_MANAGER_PACKAGE_NAME is installed. The time of the last launch is kept in
 * EstSharedPreference, so the daily limit holds across restarts.
 */
package com.peltavex.teamup.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.peltavex.teamup.data.preference.EstSharedPreference;

/**
 * On boot and on charger connect/disconnect, launches {@link AvoidBlockFromSmartManagerActivity}
 * at most once a day when Samsung's Smart Manager is installed.
 */
public class AvoidBlockFromSmartManagerReceiver extends BroadcastReceiver {

    private EstSharedPreference sharedPreference = EstSharedPreference.getInstance();

    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms, which still fits in int arithmetic before it widens to
     * long.
     */
    private static final long oneDayMs = 1000 * 60 * 60 * 24;

    private static final String SMART_MANAGER_PACKAGE_NAME =  "com.samsung.android.sm";

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                || Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())
                || Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())
        ) {
            // Any missing-package exception is swallowed, so without that package the broadcast
            // does nothing.
            try {
                // Throws NameNotFoundException when Smart Manager is not installed
                context.getPackageManager().getPackageInfo(SMART_MANAGER_PACKAGE_NAME, PackageManager.GET_META_DATA);

                long lastLaunchTimeMs = sharedPreference.getLastLaunchDummyActivityTime();
                long currentTimeMs = System.currentTimeMillis();

                // A stored 0 means no launch has been recorded yet. Otherwise, a launch at t
                // allows the next one from t + 86,400,000 ms.
                if (lastLaunchTimeMs == 0L || (currentTimeMs - lastLaunchTimeMs) >= oneDayMs) {
                    // The time is stored before the launch is posted, so another broadcast
                    // arriving first is already inside the one-day window.
                    sharedPreference.setLastLaunchDummyActivityTime(currentTimeMs);

                    // The start is posted to the looper of the thread that called onReceive, so it
                    // runs after onReceive returns.
                    new Handler().post(() -> {
                        Intent i = new Intent(context, AvoidBlockFromSmartManagerActivity.class);
                        // NEW_TASK is needed because the activity is started from a receiver
                        // Context rather than from an Activity.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    });
                }

            } catch (PackageManager.NameNotFoundException nameNotFoundException) {

            }
        }
    }
}
