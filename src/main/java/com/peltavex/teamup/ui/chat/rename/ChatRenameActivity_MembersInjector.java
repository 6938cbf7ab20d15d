/*
 * Assigns ChatRenameActivity's three injected fields, restApi, roomRepository and getRoomName,
 * from Dagger Providers. create builds an injector that stores the Providers; injectMembers takes
 * one value from each and passes it to the matching static setter, which writes the
 * package-visible field directly.
 */
package com.peltavex.teamup.ui.chat.rename;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.domain.GetRoomName;
import com.peltavex.teamup.repository.RoomRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatRenameActivity_MembersInjector implements MembersInjector<ChatRenameActivity> {
  private final Provider<RestApi> restApiProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<GetRoomName> getRoomNameProvider;

  public ChatRenameActivity_MembersInjector(Provider<RestApi> restApiProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<GetRoomName> getRoomNameProvider) {
    this.restApiProvider = restApiProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.getRoomNameProvider = getRoomNameProvider;
  }

  public static MembersInjector<ChatRenameActivity> create(Provider<RestApi> restApiProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<GetRoomName> getRoomNameProvider) {
    return new ChatRenameActivity_MembersInjector(restApiProvider, roomRepositoryProvider, getRoomNameProvider);
  }

  /**
   * Values are fetched on every call, so injecting the same activity twice replaces all three
   * fields.
   */
  @Override
  public void injectMembers(ChatRenameActivity instance) {
    injectRestApi(instance, restApiProvider.get());
    injectRoomRepository(instance, roomRepositoryProvider.get());
    injectGetRoomName(instance, getRoomNameProvider.get());
  }

  /**
   * Static setters let one field be set without a full injector; they assign whatever is passed,
   * null included.
   */
  public static void injectRestApi(ChatRenameActivity instance, RestApi restApi) {
    instance.restApi = restApi;
  }

  public static void injectRoomRepository(ChatRenameActivity instance,
      RoomRepository roomRepository) {
    instance.roomRepository = roomRepository;
  }

  public static void injectGetRoomName(ChatRenameActivity instance, GetRoomName getRoomName) {
    instance.getRoomName = getRoomName;
  }
}
