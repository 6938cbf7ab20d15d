package com.peltavex.teamup.fcm;

import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Firebase instance-ID listener whose token-refresh callback is empty, so a refreshed token
 * triggers no work here.
 */
public class FCMInstanceIDListenerService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {}
}
