/*
 * Builds GetFeedGroupBookmarksForEdit instances from providers of FeedGroupRepository and
 * TeamRepository. The constructor and create only record the providers, so nothing is resolved
 * until get() runs. get() then resolves both and delegates to newInstance, which a caller already
 * holding the two repositories can use directly.
 */
package com.peltavex.teamup.domain;

import com.peltavex.teamup.repository.FeedGroupRepository;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeedGroupBookmarksForEdit_Factory implements Factory<GetFeedGroupBookmarksForEdit> {
  private final Provider<FeedGroupRepository> feedGroupRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  public GetFeedGroupBookmarksForEdit_Factory(
      Provider<FeedGroupRepository> feedGroupRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    this.feedGroupRepositoryProvider = feedGroupRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  @Override
  public GetFeedGroupBookmarksForEdit get() {
    // No instance is cached here: two calls to get() yield two distinct
    // GetFeedGroupBookmarksForEdit objects, each built from whatever the providers return at that
    // moment.
    return newInstance(feedGroupRepositoryProvider.get(), teamRepositoryProvider.get());
  }

  public static GetFeedGroupBookmarksForEdit_Factory create(
      Provider<FeedGroupRepository> feedGroupRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    return new GetFeedGroupBookmarksForEdit_Factory(feedGroupRepositoryProvider, teamRepositoryProvider);
  }

  public static GetFeedGroupBookmarksForEdit newInstance(FeedGroupRepository feedGroupRepository,
      TeamRepository teamRepository) {
    return new GetFeedGroupBookmarksForEdit(feedGroupRepository, teamRepository);
  }
}
