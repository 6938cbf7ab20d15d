// Stand-in for FirebaseInstanceIdService of the old firebase-iid, which none of the served firebase-iid versions holds.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A service started with the INSTANCE_ID_EVENT action when the instance token changes; it calls onTokenRefresh. */
public class FirebaseInstanceIdService extends Service {
  private static final String ACTION_INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";

  public void onTokenRefresh() {
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && ACTION_INSTANCE_ID_EVENT.equals(intent.getAction())) {
      onTokenRefresh();
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
