/*
 * Hilt entry point in the activity component through which MainViewActivity receives its injected
 * fields.
 */
package com.peltavex.teamup.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainViewActivity_GeneratedInjector {
  void injectMainViewActivity(MainViewActivity mainViewActivity);
}
