/*
 * Fills the presenter, createRoom and getUserProfile fields of a UserProfileActivity from three
 * providers. injectMembers asks each provider for a value at call time and assigns it through a
 * static setter. The setters can also be called on their own with instances already in hand.
 */
package com.peltavex.teamup.ui.profile;

import com.peltavex.teamup.domain.CreateRoom;
import com.peltavex.teamup.domain.GetUserProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  /**
   * Providers are held rather than values, so each injectMembers call receives whatever the
   * provider returns at that moment.
   */
  private final Provider<UserProfilePresenter> presenterProvider;

  private final Provider<CreateRoom> createRoomProvider;

  private final Provider<GetUserProfile> getUserProfileProvider;

  public UserProfileActivity_MembersInjector(
      Provider<UserProfilePresenter> presenterProvider,
      Provider<CreateRoom> createRoomProvider,
      Provider<GetUserProfile> getUserProfileProvider) {
    this.presenterProvider = presenterProvider;
    this.createRoomProvider = createRoomProvider;
    this.getUserProfileProvider = getUserProfileProvider;
  }

  public static MembersInjector<UserProfileActivity> create(
      Provider<UserProfilePresenter> presenterProvider,
      Provider<CreateRoom> createRoomProvider,
      Provider<GetUserProfile> getUserProfileProvider) {
    return new UserProfileActivity_MembersInjector(presenterProvider, createRoomProvider, getUserProfileProvider);
  }

  /**
   * Assigns in a fixed order: presenter, then createRoom, then getUserProfile. A provider that
   * throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(UserProfileActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectCreateRoom(instance, createRoomProvider.get());
    injectGetUserProfile(instance, getUserProfileProvider.get());
  }

  /**
   * Writes the field directly, which compiles only because the field is not private in
   * UserProfileActivity.
   */
  public static void injectPresenter(UserProfileActivity instance,
      UserProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCreateRoom(UserProfileActivity instance, CreateRoom createRoom) {
    instance.createRoom = createRoom;
  }

  public static void injectGetUserProfile(UserProfileActivity instance,
      GetUserProfile getUserProfile) {
    instance.getUserProfile = getUserProfile;
  }
}
