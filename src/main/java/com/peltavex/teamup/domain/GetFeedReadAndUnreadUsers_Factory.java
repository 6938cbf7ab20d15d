/*
 * Builds GetFeedReadAndUnreadUsers instances from a FeedRepository provider and a UserRepository
 * provider, stored by the constructor or create and resolved in get(). Resolution happens per
 * call, so each GetFeedReadAndUnreadUsers receives whatever those providers return at that moment.
 */
package com.peltavex.teamup.domain;

import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeedReadAndUnreadUsers_Factory implements Factory<GetFeedReadAndUnreadUsers> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetFeedReadAndUnreadUsers_Factory(Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetFeedReadAndUnreadUsers get() {
    return newInstance(feedRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static GetFeedReadAndUnreadUsers_Factory create(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetFeedReadAndUnreadUsers_Factory(feedRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Skips the providers and passes the two repositories straight to the GetFeedReadAndUnreadUsers
   * constructor.
   */
  public static GetFeedReadAndUnreadUsers newInstance(FeedRepository feedRepository,
      UserRepository userRepository) {
    return new GetFeedReadAndUnreadUsers(feedRepository, userRepository);
  }
}
