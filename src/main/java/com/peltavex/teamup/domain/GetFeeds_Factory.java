/*
 * Builds GetFeeds instances from a FeedRepository provider, deferring resolution of that provider
 * until get() is called.
 */
package com.peltavex.teamup.domain;

import com.peltavex.teamup.repository.FeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeeds_Factory implements Factory<GetFeeds> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  public GetFeeds_Factory(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public GetFeeds get() {
    // No caching here, so repeated calls produce distinct GetFeeds objects.
    return newInstance(feedRepositoryProvider.get());
  }

  public static GetFeeds_Factory create(Provider<FeedRepository> feedRepositoryProvider) {
    return new GetFeeds_Factory(feedRepositoryProvider);
  }

  public static GetFeeds newInstance(FeedRepository feedRepository) {
    return new GetFeeds(feedRepository);
  }
}
