/*
 * Holds at most one process-wide wake lock that turns the screen on and keeps it bright until
 * released; wakeLock and releaseWakeLock must be paired, and repeated wakeLock calls are ignored
 * while a lock is held.
 */
package com.peltavex.teamup.util;

import android.content.Context;
import android.os.PowerManager;

import com.peltavex.teamup.common.TeamUPApplication;

public class AlarmWakeLock {
    private static PowerManager.WakeLock sWakeLock;

    private AlarmWakeLock() {
    }

    public static void wakeLock() {
        if (sWakeLock != null) return;

        PowerManager pm = (PowerManager) TeamUPApplication.getContext().getSystemService(Context.POWER_SERVICE);
        sWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "OnOff");
        Logger.d("devuser", "화면 켜기 - WakeLock 획득");
        sWakeLock.acquire();
    }

    public static void releaseWakeLock() {
        if (sWakeLock != null) {
            Logger.d("devuser", "화면 끄기 - WakeLock 해제");
            sWakeLock.release();
            // Clearing the field lets the next wakeLock call create and acquire a fresh lock.
            sWakeLock = null;
        }
    }
}
