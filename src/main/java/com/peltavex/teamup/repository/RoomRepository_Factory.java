/*
 * Supplies RoomRepository through Dagger's Factory interface. It holds one javax.inject Provider
 * per constructor dependency. get() asks each provider for a value and hands them, in constructor
 * order, to newInstance, which calls the package-private constructor.
 */
package com.peltavex.teamup.repository;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.FlatMapInjectRoomInfo;
import com.peltavex.teamup.domain.GetRoomName;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomRepository_Factory implements Factory<RoomRepository> {
  private final Provider<EstDatabase> databaseProvider;

  private final Provider<EstSharedPreference> sharedPreferencesProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<FlatMapInjectRoomInfo> flatMapInjectRoomInfoProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<PcStatusRepository> pcStatusRepositoryProvider;

  private final Provider<GetRoomName> getRoomNameProvider;

  /**
   * Only stores the providers; none is asked for a value until get().
   */
  public RoomRepository_Factory(Provider<EstDatabase> databaseProvider,
      Provider<EstSharedPreference> sharedPreferencesProvider,
      Provider<RestApi> restApiProvider,
      Provider<FlatMapInjectRoomInfo> flatMapInjectRoomInfoProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<PcStatusRepository> pcStatusRepositoryProvider,
      Provider<GetRoomName> getRoomNameProvider) {
    this.databaseProvider = databaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.restApiProvider = restApiProvider;
    this.flatMapInjectRoomInfoProvider = flatMapInjectRoomInfoProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.pcStatusRepositoryProvider = pcStatusRepositoryProvider;
    this.getRoomNameProvider = getRoomNameProvider;
  }

  /**
   * Builds a new RoomRepository on every call, fetching each dependency again. Single-instance
   * behaviour has to come from whatever wraps this factory.
   */
  @Override
  public RoomRepository get() {
    return newInstance(databaseProvider.get(), sharedPreferencesProvider.get(), restApiProvider.get(), flatMapInjectRoomInfoProvider.get(), teamRepositoryProvider.get(), myProfileRepositoryProvider.get(), pcStatusRepositoryProvider.get(), getRoomNameProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same providers in the same order.
   */
  public static RoomRepository_Factory create(Provider<EstDatabase> databaseProvider,
      Provider<EstSharedPreference> sharedPreferencesProvider,
      Provider<RestApi> restApiProvider,
      Provider<FlatMapInjectRoomInfo> flatMapInjectRoomInfoProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<PcStatusRepository> pcStatusRepositoryProvider,
      Provider<GetRoomName> getRoomNameProvider) {
    return new RoomRepository_Factory(databaseProvider, sharedPreferencesProvider, restApiProvider, flatMapInjectRoomInfoProvider, teamRepositoryProvider, myProfileRepositoryProvider, pcStatusRepositoryProvider, getRoomNameProvider);
  }

  /**
   * Lets code with ready values build the repository without providers; it reaches the
   * package-private constructor because it sits in the same package.
   */
  public static RoomRepository newInstance(EstDatabase database,
      EstSharedPreference estSharedPreference, RestApi restApi,
      FlatMapInjectRoomInfo flatMapInjectRoomInfo, TeamRepository teamRepository,
      MyProfileRepository myProfileRepository, PcStatusRepository pcStatusRepository,
      GetRoomName getRoomName) {
    return new RoomRepository(database, estSharedPreference, restApi, flatMapInjectRoomInfo, teamRepository, myProfileRepository, pcStatusRepository, getRoomName);
  }
}
