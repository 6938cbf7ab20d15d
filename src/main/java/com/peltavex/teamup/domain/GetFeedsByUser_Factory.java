/*
 * Builds GetFeedsByUser instances around one FeedRepository taken from the stored provider; create
 * is a static alias for the constructor.
 */
package com.peltavex.teamup.domain;

import com.peltavex.teamup.repository.FeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeedsByUser_Factory implements Factory<GetFeedsByUser> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  public GetFeedsByUser_Factory(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public GetFeedsByUser get() {
    return newInstance(feedRepositoryProvider.get());
  }

  public static GetFeedsByUser_Factory create(Provider<FeedRepository> feedRepositoryProvider) {
    return new GetFeedsByUser_Factory(feedRepositoryProvider);
  }

  public static GetFeedsByUser newInstance(FeedRepository feedRepository) {
    // Direct path that bypasses the provider when a FeedRepository is already available.
    return new GetFeedsByUser(feedRepository);
  }
}
