/*
 * Hilt entry point installed in the activity component, through which
 * MainTeamSwitchBalloonActivity has its injected fields filled.
 */
package com.peltavex.teamup.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainTeamSwitchBalloonActivity_GeneratedInjector {
  void injectMainTeamSwitchBalloonActivity(MainTeamSwitchBalloonActivity mainTeamSwitchBalloonActivity);
}
