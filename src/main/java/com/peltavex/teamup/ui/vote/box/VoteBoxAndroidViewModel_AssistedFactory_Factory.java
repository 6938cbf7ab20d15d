/*
 * Supplies VoteBoxAndroidViewModel_AssistedFactory objects from four dependency providers held
 * since construction. get delegates to newInstance, which hands the providers themselves to the
 * factory rather than resolving them. Dependency lookup therefore waits until the factory's create
 * runs. The static create is a shortcut for the constructor, and newInstance can be called
 * directly when providers are already at hand.
 */
package com.peltavex.teamup.ui.vote.box;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.domain.GetVoteNewsCount;
import com.peltavex.teamup.domain.mapper.VoteEventMapper;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VoteBoxAndroidViewModel_AssistedFactory_Factory implements Factory<VoteBoxAndroidViewModel_AssistedFactory> {
  private final Provider<VoteEventMapper> eventMapperProvider;

  private final Provider<GetVoteNewsCount> getVoteNewsCountProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  public VoteBoxAndroidViewModel_AssistedFactory_Factory(
      Provider<VoteEventMapper> eventMapperProvider,
      Provider<GetVoteNewsCount> getVoteNewsCountProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    // The providers are stored unchanged and none is called here.
    this.eventMapperProvider = eventMapperProvider;
    this.getVoteNewsCountProvider = getVoteNewsCountProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
  }

  @Override
  public VoteBoxAndroidViewModel_AssistedFactory get() {
    // Each get returns a new factory object, but all such objects share the same four provider
    // references.
    return newInstance(eventMapperProvider, getVoteNewsCountProvider, teamRepositoryProvider, eventsDispatcherProvider);
  }

  public static VoteBoxAndroidViewModel_AssistedFactory_Factory create(
      Provider<VoteEventMapper> eventMapperProvider,
      Provider<GetVoteNewsCount> getVoteNewsCountProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    return new VoteBoxAndroidViewModel_AssistedFactory_Factory(eventMapperProvider, getVoteNewsCountProvider, teamRepositoryProvider, eventsDispatcherProvider);
  }

  // The parameters run event mapper, news count, team repository, dispatcher, and they must stay
  // aligned with the factory constructor's order.
  public static VoteBoxAndroidViewModel_AssistedFactory newInstance(
      Provider<VoteEventMapper> eventMapper, Provider<GetVoteNewsCount> getVoteNewsCount,
      Provider<TeamRepository> teamRepository, Provider<EventsDispatcher> eventsDispatcher) {
    return new VoteBoxAndroidViewModel_AssistedFactory(eventMapper, getVoteNewsCount, teamRepository, eventsDispatcher);
  }
}
