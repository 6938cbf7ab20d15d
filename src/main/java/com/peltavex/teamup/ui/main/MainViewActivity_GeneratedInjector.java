package com.peltavex.teamup.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Lets the activity component inject MainViewActivity's fields.
 */
@GeneratedComponent
@InstallIn(ActivityComponent.class)
public interface MainViewActivity_GeneratedInjector {
  void injectMainViewActivity(MainViewActivity mainViewActivity);
}
