/*
 * Builds NotificationRepository objects for Dagger's dependency graph from ten Providers, one per
 * constructor argument. The constructor or the static create method stores the Providers, and
 * nothing is resolved until get() runs. get() then asks every Provider for a value and hands the
 * values to newInstance, which calls the NotificationRepository constructor directly. Callers that
 * already hold all ten dependencies can call newInstance on its own and skip the Providers.
 */
package com.peltavex.teamup.repository;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.GetRoomInfoFromDBorRemote;
import com.peltavex.teamup.ui.note.common.NotePreference;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  // Providers are held rather than their values so that each dependency is resolved only when
  // get() runs. The other fields follow the same rule, one per NotificationRepository constructor
  // parameter.
  private final Provider<EstDatabase> databaseProvider;

  private final Provider<EstSharedPreference> sharedPreferencesProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<NotePreference> notePreferenceProvider;

  private final Provider<GetRoomInfoFromDBorRemote> getRoomInfoFromDBorRemoteProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  // Stores the ten Providers without checking them. A null Provider is accepted here and only
  // fails with a NullPointerException when get() dereferences it.
  public NotificationRepository_Factory(Provider<EstDatabase> databaseProvider,
      Provider<EstSharedPreference> sharedPreferencesProvider, Provider<RestApi> restApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<NotePreference> notePreferenceProvider,
      Provider<GetRoomInfoFromDBorRemote> getRoomInfoFromDBorRemoteProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.restApiProvider = restApiProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.notePreferenceProvider = notePreferenceProvider;
    this.getRoomInfoFromDBorRemoteProvider = getRoomInfoFromDBorRemoteProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  @Override
  public NotificationRepository get() {
    // Each call resolves all ten Providers once, left to right in constructor order, and builds a
    // new NotificationRepository through newInstance. Whether the dependencies themselves are
    // shared depends on how each Provider is bound. If any Provider throws, no repository is
    // created.
    return newInstance(databaseProvider.get(), sharedPreferencesProvider.get(), restApiProvider.get(), settingRepositoryProvider.get(), roomRepositoryProvider.get(), myProfileRepositoryProvider.get(), notePreferenceProvider.get(), getRoomInfoFromDBorRemoteProvider.get(), userRepositoryProvider.get(), teamRepositoryProvider.get());
  }

  // Static entry point that does the same as the constructor. It returns a new factory on every
  // call rather than caching one.
  public static NotificationRepository_Factory create(Provider<EstDatabase> databaseProvider,
      Provider<EstSharedPreference> sharedPreferencesProvider, Provider<RestApi> restApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<NotePreference> notePreferenceProvider,
      Provider<GetRoomInfoFromDBorRemote> getRoomInfoFromDBorRemoteProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    return new NotificationRepository_Factory(databaseProvider, sharedPreferencesProvider, restApiProvider, settingRepositoryProvider, roomRepositoryProvider, myProfileRepositoryProvider, notePreferenceProvider, getRoomInfoFromDBorRemoteProvider, userRepositoryProvider, teamRepositoryProvider);
  }

  // Argument order must match the NotificationRepository constructor, since values are passed by
  // position. Keeping construction here lets get() and direct callers share one path.
  public static NotificationRepository newInstance(EstDatabase database,
      EstSharedPreference sharedPreferences, RestApi restApi, SettingRepository settingRepository,
      RoomRepository roomRepository, MyProfileRepository myProfileRepository,
      NotePreference notePreference, GetRoomInfoFromDBorRemote getRoomInfoFromDBorRemote,
      UserRepository userRepository, TeamRepository teamRepository) {
    return new NotificationRepository(database, sharedPreferences, restApi, settingRepository, roomRepository, myProfileRepository, notePreference, getRoomInfoFromDBorRemote, userRepository, teamRepository);
  }
}
