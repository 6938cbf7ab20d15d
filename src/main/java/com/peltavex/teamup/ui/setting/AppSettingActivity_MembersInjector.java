/*
 * Sets four fields of an AppSettingActivity from providers. create() or the constructor captures
 * the providers. injectMembers() then draws one value from each provider and passes it to the
 * matching static inject method, which assigns it to the activity field. The static setters can
 * also be called on their own to set a single field. They need those fields to be visible from
 * this package rather than private.
 */
package com.peltavex.teamup.ui.setting;

import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.repository.SettingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only providers, so each injectMembers() call asks every provider for a value again.
 * Whether that yields a new object or a shared one depends on the provider.
 */
public final class AppSettingActivity_MembersInjector implements MembersInjector<AppSettingActivity> {
  private final Provider<CertSettingViewController> certificationContainerViewModelProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<EstSharedPreference> sharedPrefProvider;

  private final Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider;

  public AppSettingActivity_MembersInjector(
      Provider<CertSettingViewController> certificationContainerViewModelProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<EstSharedPreference> sharedPrefProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    this.certificationContainerViewModelProvider = certificationContainerViewModelProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.checkAndRequestExternalStoragePermissionProvider = checkAndRequestExternalStoragePermissionProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<AppSettingActivity>, so callers depend only on
   * that interface and not on this class.
   */
  public static MembersInjector<AppSettingActivity> create(
      Provider<CertSettingViewController> certificationContainerViewModelProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<EstSharedPreference> sharedPrefProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    return new AppSettingActivity_MembersInjector(certificationContainerViewModelProvider, settingRepositoryProvider, sharedPrefProvider, checkAndRequestExternalStoragePermissionProvider);
  }

  /**
   * Fields are filled in a fixed order, from the certificate controller first to the
   * storage-permission helper last. If a provider's get() throws, the fields after it stay
   * unassigned. No null check is made, so a null from a provider is stored as null.
   */
  @Override
  public void injectMembers(AppSettingActivity instance) {
    injectCertificationContainerViewModel(instance, certificationContainerViewModelProvider.get());
    injectSettingRepository(instance, settingRepositoryProvider.get());
    injectSharedPref(instance, sharedPrefProvider.get());
    injectCheckAndRequestExternalStoragePermission(instance, checkAndRequestExternalStoragePermissionProvider.get());
  }

  /**
   * These are plain field assignments that replace any earlier value. Calling injectMembers twice
   * on one activity therefore overwrites all four fields with whatever the providers return the
   * second time.
   */
  public static void injectCertificationContainerViewModel(AppSettingActivity instance,
      CertSettingViewController certificationContainerViewModel) {
    instance.certificationContainerViewModel = certificationContainerViewModel;
  }

  public static void injectSettingRepository(AppSettingActivity instance,
      SettingRepository settingRepository) {
    instance.settingRepository = settingRepository;
  }

  public static void injectSharedPref(AppSettingActivity instance, EstSharedPreference sharedPref) {
    instance.sharedPref = sharedPref;
  }

  public static void injectCheckAndRequestExternalStoragePermission(AppSettingActivity instance,
      CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission) {
    instance.checkAndRequestExternalStoragePermission = checkAndRequestExternalStoragePermission;
  }
}
