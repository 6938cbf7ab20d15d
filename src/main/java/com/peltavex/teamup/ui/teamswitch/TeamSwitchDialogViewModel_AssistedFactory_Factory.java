/*
 * Supplies TeamSwitchDialogViewModel_AssistedFactory instances to the dependency graph. It holds
 * the five providers the view model needs and, on each get, hands the providers themselves to
 * newInstance, which constructs a new assisted factory. No value is fetched from any provider
 * here; fetching waits until the assisted factory's create runs, so a provider that fails does so
 * only when a view model is built.
 */
package com.peltavex.teamup.ui.teamswitch;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.domain.GetSwitchTeams;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamNewsRepository;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamSwitchDialogViewModel_AssistedFactory_Factory implements Factory<TeamSwitchDialogViewModel_AssistedFactory> {
  private final Provider<GetSwitchTeams> getSwitchTeamsProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<TeamNewsRepository> teamNewsRepositoryProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  public TeamSwitchDialogViewModel_AssistedFactory_Factory(
      Provider<GetSwitchTeams> getSwitchTeamsProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<TeamNewsRepository> teamNewsRepositoryProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    this.getSwitchTeamsProvider = getSwitchTeamsProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.teamNewsRepositoryProvider = teamNewsRepositoryProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
  }

  /**
   * Each call returns a new assisted factory. Nothing is cached here, so any sharing comes from
   * how this factory is bound.
   */
  @Override
  public TeamSwitchDialogViewModel_AssistedFactory get() {
    return newInstance(getSwitchTeamsProvider, teamRepositoryProvider, myProfileRepositoryProvider, teamNewsRepositoryProvider, eventsDispatcherProvider);
  }

  /**
   * No argument is checked. A null provider is passed along and only throws once create calls get
   * on it.
   */
  public static TeamSwitchDialogViewModel_AssistedFactory_Factory create(
      Provider<GetSwitchTeams> getSwitchTeamsProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<TeamNewsRepository> teamNewsRepositoryProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    return new TeamSwitchDialogViewModel_AssistedFactory_Factory(getSwitchTeamsProvider, teamRepositoryProvider, myProfileRepositoryProvider, teamNewsRepositoryProvider, eventsDispatcherProvider);
  }

  /**
   * Being in the same package is what lets this reach the assisted factory's package-private
   * constructor.
   */
  public static TeamSwitchDialogViewModel_AssistedFactory newInstance(
      Provider<GetSwitchTeams> getSwitchTeams, Provider<TeamRepository> teamRepository,
      Provider<MyProfileRepository> myProfileRepository,
      Provider<TeamNewsRepository> teamNewsRepository,
      Provider<EventsDispatcher> eventsDispatcher) {
    return new TeamSwitchDialogViewModel_AssistedFactory(getSwitchTeams, teamRepository, myProfileRepository, teamNewsRepository, eventsDispatcher);
  }
}
