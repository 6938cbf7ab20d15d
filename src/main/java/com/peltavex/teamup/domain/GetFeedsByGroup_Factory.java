/*
 * Builds GetFeedsByGroup instances from a single FeedRepository provider, which is stored
 * untouched and resolved only when get() runs.
 */
package com.peltavex.teamup.domain;

import com.peltavex.teamup.repository.FeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeedsByGroup_Factory implements Factory<GetFeedsByGroup> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  public GetFeedsByGroup_Factory(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public GetFeedsByGroup get() {
    // Each call constructs a new GetFeedsByGroup around the repository the provider returns at
    // that moment.
    return newInstance(feedRepositoryProvider.get());
  }

  public static GetFeedsByGroup_Factory create(Provider<FeedRepository> feedRepositoryProvider) {
    return new GetFeedsByGroup_Factory(feedRepositoryProvider);
  }

  public static GetFeedsByGroup newInstance(FeedRepository feedRepository) {
    return new GetFeedsByGroup(feedRepository);
  }
}
