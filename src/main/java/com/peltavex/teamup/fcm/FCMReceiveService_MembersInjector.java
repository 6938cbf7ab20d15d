/*
 * Fills the four injected fields of FCMReceiveService from providers. The constructor or create
 * stores the providers. injectMembers then calls get on each provider once and passes the result
 * to the matching static setter, which assigns the field directly. Because the setters write the
 * fields without accessors, those fields must stay non-private and this class must stay in the
 * same package.
 */
package com.peltavex.teamup.fcm;

import com.peltavex.teamup.common.EventHandler;
import com.peltavex.teamup.domain.push.UpdatePushToken;
import com.peltavex.teamup.repository.RoomRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FCMReceiveService_MembersInjector implements MembersInjector<FCMReceiveService> {
  private final Provider<EventHandler> eventHandlerProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<UpdatePushToken> updatePushTokenProvider;

  private final Provider<FCMPreferences> fcmPreferencesProvider;

  public FCMReceiveService_MembersInjector(Provider<EventHandler> eventHandlerProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<UpdatePushToken> updatePushTokenProvider,
      Provider<FCMPreferences> fcmPreferencesProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.updatePushTokenProvider = updatePushTokenProvider;
    this.fcmPreferencesProvider = fcmPreferencesProvider;
  }

  public static MembersInjector<FCMReceiveService> create(
      Provider<EventHandler> eventHandlerProvider, Provider<RoomRepository> roomRepositoryProvider,
      Provider<UpdatePushToken> updatePushTokenProvider,
      Provider<FCMPreferences> fcmPreferencesProvider) {
    return new FCMReceiveService_MembersInjector(eventHandlerProvider, roomRepositoryProvider, updatePushTokenProvider, fcmPreferencesProvider);
  }

  @Override
  public void injectMembers(FCMReceiveService instance) {
    // Assigns in a fixed order: event handler, room repository, push-token use case, preferences.
    // Each provider is asked once per injection, so injecting twice fetches new values unless a
    // provider is scoped.
    injectEventHandler(instance, eventHandlerProvider.get());
    injectRoomRepository(instance, roomRepositoryProvider.get());
    injectUpdatePushToken(instance, updatePushTokenProvider.get());
    injectFcmPreferences(instance, fcmPreferencesProvider.get());
  }

  // Each static setter overwrites the field without checks and can be called alone to set one
  // dependency.
  public static void injectEventHandler(FCMReceiveService instance, EventHandler eventHandler) {
    instance.eventHandler = eventHandler;
  }

  public static void injectRoomRepository(FCMReceiveService instance,
      RoomRepository roomRepository) {
    instance.roomRepository = roomRepository;
  }

  public static void injectUpdatePushToken(FCMReceiveService instance,
      UpdatePushToken updatePushToken) {
    instance.updatePushToken = updatePushToken;
  }

  public static void injectFcmPreferences(FCMReceiveService instance,
      FCMPreferences fcmPreferences) {
    instance.fcmPreferences = fcmPreferences;
  }
}
