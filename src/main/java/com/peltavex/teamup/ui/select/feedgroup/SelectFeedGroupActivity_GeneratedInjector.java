/*
 * Hilt entry point, installed in ActivityComponent, through which SelectFeedGroupActivity receives
 * its injected members.
 */
package com.peltavex.teamup.ui.select.feedgroup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SelectFeedGroupActivity_GeneratedInjector {
  void injectSelectFeedGroupActivity(SelectFeedGroupActivity selectFeedGroupActivity);
}
