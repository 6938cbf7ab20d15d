/*
 * Fills ShareRoomFragment's three @Inject fields. injectMembers takes one value from each provider
 * and assigns it through a static setter per field. The setters can also be called directly with
 * plain values. Because the fields are package-private and this class shares their package, it can
 * assign them without reflection. The repositories must be set before onCreate, which reads
 * myProfileRepository.
 */
package com.peltavex.teamup.ui.share;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.RoomRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareRoomFragment_MembersInjector implements MembersInjector<ShareRoomFragment> {
  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  public ShareRoomFragment_MembersInjector(Provider<RoomRepository> roomRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
  }

  public static MembersInjector<ShareRoomFragment> create(
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    return new ShareRoomFragment_MembersInjector(roomRepositoryProvider, myProfileRepositoryProvider, eventsDispatcherProvider);
  }

  // Takes a value from each provider on every call, so injecting again can assign different
  // instances if a provider isn't scoped.
  @Override
  public void injectMembers(ShareRoomFragment instance) {
    injectRoomRepository(instance, roomRepositoryProvider.get());
    injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
    injectEventsDispatcher(instance, eventsDispatcherProvider.get());
  }

  public static void injectRoomRepository(ShareRoomFragment instance,
      RoomRepository roomRepository) {
    instance.roomRepository = roomRepository;
  }

  public static void injectMyProfileRepository(ShareRoomFragment instance,
      MyProfileRepository myProfileRepository) {
    instance.myProfileRepository = myProfileRepository;
  }

  public static void injectEventsDispatcher(ShareRoomFragment instance,
      EventsDispatcher eventsDispatcher) {
    instance.eventsDispatcher = eventsDispatcher;
  }
}
