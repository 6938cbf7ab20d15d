/*
 * Builds EventHandler objects for dagger. It first calls the two-argument constructor and then
 * sets myProfileRepository and eventsDispatcher through EventHandler_MembersInjector. Every
 * dependency is resolved with Provider.get() while the object is being built.
 */
package com.peltavex.teamup.common;

import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The four providers come in through create() and are reused by each get().
 */
public final class EventHandler_Factory implements Factory<EventHandler> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<EstDatabase> databaseProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  public EventHandler_Factory(Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<EstDatabase> databaseProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
  }

  @Override
  public EventHandler get() {
    // The constructor needs only the notification repository and the database. The other two
    // dependencies are set after construction, so the constructor must not read those fields.
    EventHandler instance = newInstance(notificationRepositoryProvider.get(), databaseProvider.get());
    // Unlike ESTActivityLifecycleCallbacks_Factory, this resolves each provider and stores the
    // value itself.
    EventHandler_MembersInjector.injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
    EventHandler_MembersInjector.injectEventsDispatcher(instance, eventsDispatcherProvider.get());
    return instance;
  }

  public static EventHandler_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<EstDatabase> databaseProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    // Each call returns a new factory; the providers are kept as given.
    return new EventHandler_Factory(notificationRepositoryProvider, databaseProvider, myProfileRepositoryProvider, eventsDispatcherProvider);
  }

  /**
   * The object returned here has myProfileRepository and eventsDispatcher unset. handle() reads
   * both fields.
   */
  public static EventHandler newInstance(NotificationRepository notificationRepository,
      EstDatabase database) {
    return new EventHandler(notificationRepository, database);
  }
}
