/*
 * Builds GetFeedDetail instances from a FeedRepository provider and a UserRepository provider. The
 * constructor only stores the providers, and get() resolves them. It hands the results to
 * newInstance, the one place that calls the GetFeedDetail constructor.
 */
package com.peltavex.teamup.domain;

import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeedDetail_Factory implements Factory<GetFeedDetail> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetFeedDetail_Factory(Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetFeedDetail get() {
    // Every call returns a new GetFeedDetail, resolving the feed provider before the user provider
    // to match the constructor's parameter order.
    return newInstance(feedRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static GetFeedDetail_Factory create(Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetFeedDetail_Factory(feedRepositoryProvider, userRepositoryProvider);
  }

  public static GetFeedDetail newInstance(FeedRepository feedRepository,
      UserRepository userRepository) {
    return new GetFeedDetail(feedRepository, userRepository);
  }
}
