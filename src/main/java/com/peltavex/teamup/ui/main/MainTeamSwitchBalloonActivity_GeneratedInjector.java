package com.peltavex.teamup.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;

@GeneratedComponent
@InstallIn(ActivityComponent.class)
public interface MainTeamSwitchBalloonActivity_GeneratedInjector {
  void injectMainTeamSwitchBalloonActivity(MainTeamSwitchBalloonActivity mainTeamSwitchBalloonActivity);
}
