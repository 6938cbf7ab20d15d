/*
 * Hilt entry point, installed in ActivityComponent, used to inject SelectUserActivity.
 */
package com.peltavex.teamup.ui.select.user;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SelectUserActivity_GeneratedInjector {
  void injectSelectUserActivity(SelectUserActivity selectUserActivity);
}
