/*
 * Produces PublicFeedGroupViewModel_AssistedFactory for Dagger. Unlike the repository factory, it
 * hands over the providers themselves instead of calling get() on them. The repository and
 * EventsDispatcher are therefore resolved only later, when the assisted factory builds a
 * ViewModel. create() returns a new factory on each call, with no shared instance.
 */
package com.peltavex.teamup.ui.publicfeedgroup;

import com.peltavex.teamup.common.EventsDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PublicFeedGroupViewModel_AssistedFactory_Factory implements Factory<PublicFeedGroupViewModel_AssistedFactory> {
  private final Provider<PublicFeedGroupRepositoryImpl> repositoryProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  public PublicFeedGroupViewModel_AssistedFactory_Factory(
      Provider<PublicFeedGroupRepositoryImpl> repositoryProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
  }

  @Override
  public PublicFeedGroupViewModel_AssistedFactory get() {
    // Each get() yields a new assisted factory, but all of them share this factory's two
    // providers.
    return newInstance(repositoryProvider, eventsDispatcherProvider);
  }

  public static PublicFeedGroupViewModel_AssistedFactory_Factory create(
      Provider<PublicFeedGroupRepositoryImpl> repositoryProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    return new PublicFeedGroupViewModel_AssistedFactory_Factory(repositoryProvider, eventsDispatcherProvider);
  }

  // Passing Provider objects rather than instances is what defers resolution until
  // create(SavedStateHandle) runs.
  public static PublicFeedGroupViewModel_AssistedFactory newInstance(
      Provider<PublicFeedGroupRepositoryImpl> repository, Provider<EventsDispatcher> eventsDispatcher) {
    return new PublicFeedGroupViewModel_AssistedFactory(repository, eventsDispatcher);
  }
}
