/*
 * Builds GetFeedLikedUserDetails instances from providers of FeedRepository, UserRepository and
 * DepartmentRepository. The providers are captured by the constructor or the static create and
 * resolved only in get(). get() forwards the three repositories to newInstance in feed, user,
 * department order.
 */
package com.peltavex.teamup.domain;

import com.peltavex.teamup.repository.DepartmentRepository;
import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeedLikedUserDetails_Factory implements Factory<GetFeedLikedUserDetails> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DepartmentRepository> departmentRepositoryProvider;

  public GetFeedLikedUserDetails_Factory(Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DepartmentRepository> departmentRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.departmentRepositoryProvider = departmentRepositoryProvider;
  }

  @Override
  public GetFeedLikedUserDetails get() {
    // Not memoised: calling get() twice resolves the three providers twice and constructs two
    // separate GetFeedLikedUserDetails objects.
    return newInstance(feedRepositoryProvider.get(), userRepositoryProvider.get(), departmentRepositoryProvider.get());
  }

  public static GetFeedLikedUserDetails_Factory create(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DepartmentRepository> departmentRepositoryProvider) {
    return new GetFeedLikedUserDetails_Factory(feedRepositoryProvider, userRepositoryProvider, departmentRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already have the three repositories and do not need
   * the providers.
   */
  public static GetFeedLikedUserDetails newInstance(FeedRepository feedRepository,
      UserRepository userRepository, DepartmentRepository departmentRepository) {
    return new GetFeedLikedUserDetails(feedRepository, userRepository, departmentRepository);
  }
}
