package com.peltavex.teamup.common;

import com.peltavex.teamup.data.model.BusInfo;

/**
 * Base of the app's screens. Subclasses may override finish() to ask before closing;
 * finishForcefully() closes the screen without going through that override, as
 * TeamUPApplication.finishAllActivities() needs.
 */
public class TeamUPActivity extends LanguageAppliedActivity implements EventBusListener {

    public void finishForcefully() {
        super.finish();
    }

    /** Screens that follow bus events override this; the base has nothing to update. */
    @Override
    public void onEvent(BusInfo data) {
    }
}
