/*
 * Fills the three dependency fields of a SplashFragment from providers stored at construction.
 * injectMembers asks each provider for a value in a fixed order and hands it to a static setter
 * that assigns the fragment's field directly, so those fields must be non-private and non-final on
 * SplashFragment. Values are stored without any null check. Each call fetches anew, so whether
 * fragments share an instance depends only on how each provider is bound.
 */
package com.peltavex.teamup.ui.splash.splash;

import com.peltavex.teamup.domain.GetOrCreateRoom;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  /**
   * Providers rather than instances are held, so one injector can serve many fragments, each
   * getting whatever its provider yields at injection time.
   */
  private final Provider<GetOrCreateRoom> getOrCreateRoomProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider;

  public SplashFragment_MembersInjector(Provider<GetOrCreateRoom> getOrCreateRoomProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    this.getOrCreateRoomProvider = getOrCreateRoomProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.checkAndRequestExternalStoragePermissionProvider = checkAndRequestExternalStoragePermissionProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<GetOrCreateRoom> getOrCreateRoomProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    return new SplashFragment_MembersInjector(getOrCreateRoomProvider, teamRepositoryProvider, checkAndRequestExternalStoragePermissionProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Order matters only if a provider has side effects or throws part way, which leaves the
    // earlier fields set and the later ones unset.
    injectGetOrCreateRoom(instance, getOrCreateRoomProvider.get());
    injectTeamRepository(instance, teamRepositoryProvider.get());
    injectCheckAndRequestExternalStoragePermission(instance, checkAndRequestExternalStoragePermissionProvider.get());
  }

  public static void injectGetOrCreateRoom(SplashFragment instance,
      GetOrCreateRoom getOrCreateRoom) {
    instance.getOrCreateRoom = getOrCreateRoom;
  }

  public static void injectTeamRepository(SplashFragment instance,
      TeamRepository teamRepository) {
    instance.teamRepository = teamRepository;
  }

  public static void injectCheckAndRequestExternalStoragePermission(SplashFragment instance,
      CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission) {
    instance.checkAndRequestExternalStoragePermission = checkAndRequestExternalStoragePermission;
  }
}
