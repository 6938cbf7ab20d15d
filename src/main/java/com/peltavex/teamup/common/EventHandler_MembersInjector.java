/*
 * Sets the two injected fields of EventHandler, myProfileRepository and eventsDispatcher. It
 * resolves each Provider at injection time and writes the value directly into the package-visible
 * field.
 */
package com.peltavex.teamup.common;

import com.peltavex.teamup.repository.MyProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventHandler_MembersInjector implements MembersInjector<EventHandler> {
  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  /**
   * The providers are kept so that each injectMembers call resolves them again.
   */
  public EventHandler_MembersInjector(
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
  }

  public static MembersInjector<EventHandler> create(
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    return new EventHandler_MembersInjector(myProfileRepositoryProvider, eventsDispatcherProvider);
  }

  @Override
  public void injectMembers(EventHandler instance) {
    // Both providers are resolved on every call, so each injected object gets whatever value each
    // provider returns at that moment.
    injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
    injectEventsDispatcher(instance, eventsDispatcherProvider.get());
  }

  /**
   * This writes the field directly. EventHandler_Factory also calls it right after the
   * constructor.
   */
  public static void injectMyProfileRepository(EventHandler instance,
      MyProfileRepository myProfileRepository) {
    instance.myProfileRepository = myProfileRepository;
  }

  public static void injectEventsDispatcher(EventHandler instance,
      EventsDispatcher eventsDispatcher) {
    instance.eventsDispatcher = eventsDispatcher;
  }
}
