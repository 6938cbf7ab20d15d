/*
 * Fills a ChatKickActivity's room repository, user repository and REST API fields from three
 * providers. Providers are held from construction or create, and each is asked for an instance
 * only when injectMembers runs. The static inject methods each set one field directly, so the
 * fields must be reachable from this package.
 */
package com.peltavex.teamup.ui.chat.kick;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.repository.RoomRepository;
import com.peltavex.teamup.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatKickActivity_MembersInjector implements MembersInjector<ChatKickActivity> {
  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RestApi> restApiProvider;

  // Providers are stored unresolved, so no dependency is built until injectMembers runs.
  public ChatKickActivity_MembersInjector(Provider<RoomRepository> roomRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<RestApi> restApiProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.restApiProvider = restApiProvider;
  }

  public static MembersInjector<ChatKickActivity> create(
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<RestApi> restApiProvider) {
    return new ChatKickActivity_MembersInjector(roomRepositoryProvider, userRepositoryProvider, restApiProvider);}

  @Override
  public void injectMembers(ChatKickActivity instance) {
    injectRoomRepository(instance, roomRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectRestApi(instance, restApiProvider.get());
  }

  // The annotation names the exact activity field this method writes.
  @InjectedFieldSignature("com.peltavex.teamup.ui.chat.kick.ChatKickActivity.roomRepository")
  public static void injectRoomRepository(ChatKickActivity instance,
      RoomRepository roomRepository) {
    instance.roomRepository = roomRepository;
  }

  @InjectedFieldSignature("com.peltavex.teamup.ui.chat.kick.ChatKickActivity.userRepository")
  public static void injectUserRepository(ChatKickActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  @InjectedFieldSignature("com.peltavex.teamup.ui.chat.kick.ChatKickActivity.restApi")
  public static void injectRestApi(ChatKickActivity instance, RestApi restApi) {
    instance.restApi = restApi;
  }
}
