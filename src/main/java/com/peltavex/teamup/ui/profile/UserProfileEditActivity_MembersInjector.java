/*
 * Fills four fields of a UserProfileEditActivity (userStatusRepository, teamRepository, presenter
 * and checkAndRequestExternalStoragePermission) from matching providers. create and the
 * constructor only store the providers. Nothing is resolved until injectMembers runs, which calls
 * each provider's get once and passes the result to a static setter. Each setter writes one field
 * and can be used alone with an instance already in hand.
 */
package com.peltavex.teamup.ui.profile;

import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.repository.UserStatusRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileEditActivity_MembersInjector implements MembersInjector<UserProfileEditActivity> {
  /**
   * Only providers are stored, so values are fetched on each injectMembers call rather than at
   * construction.
   */
  private final Provider<UserStatusRepository> userStatusRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<UserProfileEditPresenter> presenterProvider;

  private final Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider;

  /**
   * Parameter order must match the order used by create; every argument is kept as given.
   */
  public UserProfileEditActivity_MembersInjector(
      Provider<UserStatusRepository> userStatusRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<UserProfileEditPresenter> presenterProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    this.userStatusRepositoryProvider = userStatusRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.checkAndRequestExternalStoragePermissionProvider = checkAndRequestExternalStoragePermissionProvider;
  }

  public static MembersInjector<UserProfileEditActivity> create(
      Provider<UserStatusRepository> userStatusRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<UserProfileEditPresenter> presenterProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    return new UserProfileEditActivity_MembersInjector(userStatusRepositoryProvider, teamRepositoryProvider, presenterProvider, checkAndRequestExternalStoragePermissionProvider);
  }

  /**
   * Resolves and assigns in the order repository, team repository, presenter, permission helper.
   * If a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(UserProfileEditActivity instance) {
    injectUserStatusRepository(instance, userStatusRepositoryProvider.get());
    injectTeamRepository(instance, teamRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCheckAndRequestExternalStoragePermission(instance, checkAndRequestExternalStoragePermissionProvider.get());
  }

  /**
   * Assigns without checks, so a null from the provider ends up in the field as null.
   */
  public static void injectUserStatusRepository(UserProfileEditActivity instance,
      UserStatusRepository userStatusRepository) {
    instance.userStatusRepository = userStatusRepository;
  }

  public static void injectTeamRepository(UserProfileEditActivity instance,
      TeamRepository teamRepository) {
    instance.teamRepository = teamRepository;
  }

  public static void injectPresenter(UserProfileEditActivity instance,
      UserProfileEditPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Direct field access requires this field to be non-private in UserProfileEditActivity.
   */
  public static void injectCheckAndRequestExternalStoragePermission(
      UserProfileEditActivity instance,
      CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission) {
    instance.checkAndRequestExternalStoragePermission = checkAndRequestExternalStoragePermission;
  }
}
