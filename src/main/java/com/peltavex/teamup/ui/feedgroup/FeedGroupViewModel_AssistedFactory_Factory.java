/*
 * Creates FeedGroupViewModel_AssistedFactory objects for the dependency graph. It keeps the eight
 * providers the assisted factory needs and, on each get, passes the providers themselves rather
 * than their values, so no repository, database or API object is resolved until the assisted
 * factory's create runs. The static create and newInstance methods let the same wiring be done
 * without calling get on an instance of this class.
 */
package com.peltavex.teamup.ui.feedgroup;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.preference.TeamFoldPreferences;
import com.peltavex.teamup.domain.GetBookmarkFeedGroups;
import com.peltavex.teamup.repository.FeedGroupRepository;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedGroupViewModel_AssistedFactory_Factory implements Factory<FeedGroupViewModel_AssistedFactory> {
  private final Provider<FeedGroupRepository> feedGroupRepositoryProvider;

  private final Provider<EstDatabase> estDatabaseProvider;

  private final Provider<TeamFoldPreferences> foldPrefsProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<GetBookmarkFeedGroups> getTeamFeedsNewProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  /**
   * Stores providers only; constructing this object triggers no dependency lookups.
   */
  public FeedGroupViewModel_AssistedFactory_Factory(
      Provider<FeedGroupRepository> feedGroupRepositoryProvider,
      Provider<EstDatabase> estDatabaseProvider, Provider<TeamFoldPreferences> foldPrefsProvider,
      Provider<RestApi> restApiProvider, Provider<TeamRepository> teamRepositoryProvider,
      Provider<GetBookmarkFeedGroups> getTeamFeedsNewProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    this.feedGroupRepositoryProvider = feedGroupRepositoryProvider;
    this.estDatabaseProvider = estDatabaseProvider;
    this.foldPrefsProvider = foldPrefsProvider;
    this.restApiProvider = restApiProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.getTeamFeedsNewProvider = getTeamFeedsNewProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
  }

  /**
   * Returns a new assisted factory on every call; nothing is cached here, so two calls give two
   * distinct factories holding the same providers.
   */
  @Override
  public FeedGroupViewModel_AssistedFactory get() {
    return newInstance(feedGroupRepositoryProvider, estDatabaseProvider, foldPrefsProvider, restApiProvider, teamRepositoryProvider, getTeamFeedsNewProvider, myProfileRepositoryProvider, eventsDispatcherProvider);
  }

  /**
   * Wraps the constructor so the providers can be bundled into a reusable Factory without calling
   * get.
   */
  public static FeedGroupViewModel_AssistedFactory_Factory create(
      Provider<FeedGroupRepository> feedGroupRepositoryProvider,
      Provider<EstDatabase> estDatabaseProvider, Provider<TeamFoldPreferences> foldPrefsProvider,
      Provider<RestApi> restApiProvider, Provider<TeamRepository> teamRepositoryProvider,
      Provider<GetBookmarkFeedGroups> getTeamFeedsNewProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    return new FeedGroupViewModel_AssistedFactory_Factory(feedGroupRepositoryProvider, estDatabaseProvider, foldPrefsProvider, restApiProvider, teamRepositoryProvider, getTeamFeedsNewProvider, myProfileRepositoryProvider, eventsDispatcherProvider);
  }

  /**
   * Builds the assisted factory directly from the given providers, and get delegates here so both
   * paths construct it the same way.
   */
  public static FeedGroupViewModel_AssistedFactory newInstance(
      Provider<FeedGroupRepository> feedGroupRepository, Provider<EstDatabase> estDatabase,
      Provider<TeamFoldPreferences> foldPrefs, Provider<RestApi> restApi,
      Provider<TeamRepository> teamRepository,
      Provider<GetBookmarkFeedGroups> getTeamFeedsNew,
      Provider<MyProfileRepository> myProfileRepository,
      Provider<EventsDispatcher> eventsDispatcher) {
    return new FeedGroupViewModel_AssistedFactory(feedGroupRepository, estDatabase, foldPrefs, restApi, teamRepository, getTeamFeedsNew, myProfileRepository, eventsDispatcher);
  }
}
