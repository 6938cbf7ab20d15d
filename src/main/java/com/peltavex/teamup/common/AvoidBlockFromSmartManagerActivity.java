package com.peltavex.teamup.common;

import android.app.Activity;
import android.os.Bundle;

/**
 * Empty activity that finishes immediately after being launched.
 *
 * see: {@link AvoidBlockFromSmartManagerReceiver}
 */
public class AvoidBlockFromSmartManagerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout is set, and finishing here means nothing is ever shown.
        finish();
    }
}
