/*
 * Fills four dependency fields of a UserFragment from Dagger providers. injectMembers pulls one
 * value from each provider and hands it to a matching static setter, which writes straight into
 * the fragment's field. The setters can also be called on their own to set a single field. Because
 * the fields are assigned directly from this package, they must stay visible here and cannot be
 * made private.
 */
package com.peltavex.teamup.ui.userlist;

import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.domain.CreateRoom;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFragment_MembersInjector implements MembersInjector<UserFragment> {
  private final Provider<EstDatabase> mDatabaseProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<CreateRoom> createRoomProvider;

  public UserFragment_MembersInjector(Provider<EstDatabase> mDatabaseProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<CreateRoom> createRoomProvider) {
    this.mDatabaseProvider = mDatabaseProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.createRoomProvider = createRoomProvider;
  }

  /**
   * Equivalent to the constructor, with the same parameter order.
   */
  public static MembersInjector<UserFragment> create(Provider<EstDatabase> mDatabaseProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<CreateRoom> createRoomProvider) {
    return new UserFragment_MembersInjector(mDatabaseProvider, teamRepositoryProvider, myProfileRepositoryProvider, createRoomProvider);
  }

  /**
   * Fields are set in a fixed order: database, team repository, profile repository, then room
   * creator. Each call asks every provider again, so whether the fragment gets a shared or a new
   * object depends on how that provider is bound.
   */
  @Override
  public void injectMembers(UserFragment instance) {
    injectMDatabase(instance, mDatabaseProvider.get());
    injectTeamRepository(instance, teamRepositoryProvider.get());
    injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
    injectCreateRoom(instance, createRoomProvider.get());
  }

  public static void injectMDatabase(UserFragment instance, EstDatabase mDatabase) {
    instance.mDatabase = mDatabase;
  }

  public static void injectTeamRepository(UserFragment instance, TeamRepository teamRepository) {
    instance.teamRepository = teamRepository;
  }

  public static void injectMyProfileRepository(UserFragment instance,
      MyProfileRepository myProfileRepository) {
    instance.myProfileRepository = myProfileRepository;
  }

  public static void injectCreateRoom(UserFragment instance, CreateRoom createRoom) {
    instance.createRoom = createRoom;
  }
}
