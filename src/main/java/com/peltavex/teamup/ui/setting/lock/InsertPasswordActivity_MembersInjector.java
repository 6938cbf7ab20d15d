/*
 * Fills the activity's injected field checkCurrentAppVersion from a Provider held since
 * construction. injectMembers takes a value from the provider and hands it to the static
 * injectCheckCurrentAppVersion, which assigns the package-private field directly. That direct
 * assignment is why this class must live in the activity's package.
 */
package com.peltavex.teamup.ui.setting.lock;

import com.peltavex.teamup.domain.CheckCurrentAppVersion;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InsertPasswordActivity_MembersInjector implements MembersInjector<InsertPasswordActivity> {
  private final Provider<CheckCurrentAppVersion> checkCurrentAppVersionProvider;

  public InsertPasswordActivity_MembersInjector(
      Provider<CheckCurrentAppVersion> checkCurrentAppVersionProvider) {
    this.checkCurrentAppVersionProvider = checkCurrentAppVersionProvider;
  }

  public static MembersInjector<InsertPasswordActivity> create(
      Provider<CheckCurrentAppVersion> checkCurrentAppVersionProvider) {
    return new InsertPasswordActivity_MembersInjector(checkCurrentAppVersionProvider);
  }

  @Override
  public void injectMembers(InsertPasswordActivity instance) {
    // Takes a value from the provider on each injection, so whether instances are shared depends
    // on that provider.
    injectCheckCurrentAppVersion(instance, checkCurrentAppVersionProvider.get());
  }

  public static void injectCheckCurrentAppVersion(InsertPasswordActivity instance,
      CheckCurrentAppVersion checkCurrentAppVersion) {
    instance.checkCurrentAppVersion = checkCurrentAppVersion;
  }
}
