/*
 * Fills the five injected fields of MainViewActivity: the presenter, the team and profile
 * repositories, the storage-permission helper and ConfigPreferences. The constructor and create
 * only store providers. Nothing is fetched until injectMembers, which draws one instance from each
 * provider per call and passes it to the matching static setter. Each setter assigns a field
 * directly, so those fields must stay visible to this package.
 */
package com.peltavex.teamup.ui.main;

import com.peltavex.teamup.data.preference.ConfigPreferences;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainViewActivity_MembersInjector implements MembersInjector<MainViewActivity> {
  /**
   * MainPresenter_Factory.get builds a new MainPresenter on every call. Unless the binding is
   * scoped, each injection therefore receives its own presenter.
   */
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider;

  private final Provider<ConfigPreferences> configPreferencesProvider;

  /**
   * Keeps the providers only; no dependency is created at construction time.
   */
  public MainViewActivity_MembersInjector(Provider<MainPresenter> presenterProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider,
      Provider<ConfigPreferences> configPreferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.checkAndRequestExternalStoragePermissionProvider = checkAndRequestExternalStoragePermissionProvider;
    this.configPreferencesProvider = configPreferencesProvider;
  }

  public static MembersInjector<MainViewActivity> create(Provider<MainPresenter> presenterProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider,
      Provider<ConfigPreferences> configPreferencesProvider) {
    return new MainViewActivity_MembersInjector(presenterProvider, teamRepositoryProvider, myProfileRepositoryProvider, checkAndRequestExternalStoragePermissionProvider, configPreferencesProvider);
  }

  @Override
  public void injectMembers(MainViewActivity instance) {
    // Fields are set in a fixed order, presenter first. A provider that throws stops the sequence
    // and leaves the later fields untouched.
    injectPresenter(instance, presenterProvider.get());
    injectTeamRepository(instance, teamRepositoryProvider.get());
    injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
    injectCheckAndRequestExternalStoragePermission(instance, checkAndRequestExternalStoragePermissionProvider.get());
    injectConfigPreferences(instance, configPreferencesProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance. Calling it after injectMembers
   * replaces the injected presenter.
   */
  public static void injectPresenter(MainViewActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTeamRepository(MainViewActivity instance,
      TeamRepository teamRepository) {
    instance.teamRepository = teamRepository;
  }

  public static void injectMyProfileRepository(MainViewActivity instance,
      MyProfileRepository myProfileRepository) {
    instance.myProfileRepository = myProfileRepository;
  }

  public static void injectCheckAndRequestExternalStoragePermission(MainViewActivity instance,
      CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission) {
    instance.checkAndRequestExternalStoragePermission = checkAndRequestExternalStoragePermission;
  }

  public static void injectConfigPreferences(MainViewActivity instance,
      ConfigPreferences configPreferences) {
    // Last field filled; once this returns, all five fields have been set.
    instance.configPreferences = configPreferences;
  }
}
