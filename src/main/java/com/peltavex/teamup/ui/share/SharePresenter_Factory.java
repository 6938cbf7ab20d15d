/*
 * Builds SharePresenter objects for Dagger. It holds one Provider per constructor dependency, and
 * each get() pulls a value from every provider and calls the constructor.
 */
package com.peltavex.teamup.ui.share;

import android.app.Activity;

import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.domain.CreateRoom;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePresenter_Factory implements Factory<SharePresenter> {
  private final Provider<Activity> activityProvider;

  private final Provider<EstDatabase> dbProvider;

  private final Provider<CreateRoom> createRoomProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  public SharePresenter_Factory(Provider<Activity> activityProvider,
      Provider<EstDatabase> dbProvider, Provider<CreateRoom> createRoomProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    this.activityProvider = activityProvider;
    this.dbProvider = dbProvider;
    this.createRoomProvider = createRoomProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  @Override
  public SharePresenter get() {
    // Every call creates a new presenter; whether the dependencies themselves are shared depends
    // on how their providers are scoped.
    return newInstance(activityProvider.get(), dbProvider.get(), createRoomProvider.get(), teamRepositoryProvider.get());
  }

  public static SharePresenter_Factory create(Provider<Activity> activityProvider,
      Provider<EstDatabase> dbProvider, Provider<CreateRoom> createRoomProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    return new SharePresenter_Factory(activityProvider, dbProvider, createRoomProvider, teamRepositoryProvider);
  }

  /**
   * Sits in the same package as SharePresenter, so it can reach that class's package-private
   * constructor; callers can use it to build a presenter from plain values without providers.
   */
  public static SharePresenter newInstance(Activity activity, EstDatabase db,
      CreateRoom createRoom, TeamRepository teamRepository) {
    return new SharePresenter(activity, db, createRoom, teamRepository);
  }
}
