/*
 * Dagger factory that builds a CertSettingViewController from an Activity. get draws an Activity
 * from the provider on every call and passes it to newInstance, so each get returns a new
 * controller.
 */
package com.peltavex.teamup.ui.setting;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertSettingViewController_Factory implements Factory<CertSettingViewController> {
  private final Provider<Activity> activityProvider;

  public CertSettingViewController_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CertSettingViewController get() {
    return newInstance(activityProvider.get());
  }

  public static CertSettingViewController_Factory create(Provider<Activity> activityProvider) {
    return new CertSettingViewController_Factory(activityProvider);
  }

  /**
   * Builds directly from a given Activity, bypassing the provider.
   */
  public static CertSettingViewController newInstance(Activity activity) {
    return new CertSettingViewController(activity);
  }
}
