package com.peltavex.teamup.common;

/**
 * Base of the app's screens. Subclasses may override finish() to ask before closing;
 * finishForcefully() closes the screen without going through that override, as
 * TeamUPApplication.finishAllActivities() needs.
 */
public class TeamUPActivity extends LanguageAppliedActivity {

    public void finishForcefully() {
        super.finish();
    }
}
