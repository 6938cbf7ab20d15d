/*
 * Fills the dependency fields of an existing LoginActivity rather than constructing one, since
 * Android creates activities itself. injectMembers reads each of the four providers once and hands
 * the value to a static setter that writes straight into the activity's field, so those fields
 * cannot be private to the activity. The static setters can also be called alone to set a single
 * field.
 */
package com.peltavex.teamup.ui.login;

import com.peltavex.teamup.fcm.FCMTokenPusherImpl;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.util.UpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<FCMTokenPusherImpl> fcmTokenPusherProvider;

  private final Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider;

  public LoginActivity_MembersInjector(Provider<TeamRepository> teamRepositoryProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<FCMTokenPusherImpl> fcmTokenPusherProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.fcmTokenPusherProvider = fcmTokenPusherProvider;
    this.checkAndRequestExternalStoragePermissionProvider = checkAndRequestExternalStoragePermissionProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<FCMTokenPusherImpl> fcmTokenPusherProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    return new LoginActivity_MembersInjector(teamRepositoryProvider, updateManagerProvider, fcmTokenPusherProvider, checkAndRequestExternalStoragePermissionProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Fields are assigned in this fixed order with one provider call each; the activity should not
    // use any of them until injectMembers has returned, because until then they keep their earlier
    // value.
    injectTeamRepository(instance, teamRepositoryProvider.get());
    injectUpdateManager(instance, updateManagerProvider.get());
    injectFcmTokenPusher(instance, fcmTokenPusherProvider.get());
    injectCheckAndRequestExternalStoragePermission(instance, checkAndRequestExternalStoragePermissionProvider.get());
  }

  public static void injectTeamRepository(LoginActivity instance, TeamRepository teamRepository) {
    // Plain assignment with no null check, so passing null leaves the field null.
    instance.teamRepository = teamRepository;
  }

  public static void injectUpdateManager(LoginActivity instance, UpdateManager updateManager) {
    instance.updateManager = updateManager;
  }

  public static void injectFcmTokenPusher(LoginActivity instance,
      FCMTokenPusherImpl fcmTokenPusher) {
    instance.fcmTokenPusher = fcmTokenPusher;
  }

  public static void injectCheckAndRequestExternalStoragePermission(LoginActivity instance,
      CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission) {
    instance.checkAndRequestExternalStoragePermission = checkAndRequestExternalStoragePermission;
  }
}
