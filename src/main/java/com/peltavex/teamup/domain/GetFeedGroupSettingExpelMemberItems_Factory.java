/*
 * Builds GetFeedGroupSettingExpelMemberItems instances, which need a FeedRepository, a
 * UserRepository and a MyProfileRepository. The constructor or create keeps the three providers as
 * fields, and get() resolves them together. Their values flow into newInstance and from there into
 * the target constructor in the same feed, user, profile order.
 */
package com.peltavex.teamup.domain;

import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeedGroupSettingExpelMemberItems_Factory implements Factory<GetFeedGroupSettingExpelMemberItems> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  public GetFeedGroupSettingExpelMemberItems_Factory(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
  }

  @Override
  public GetFeedGroupSettingExpelMemberItems get() {
    // Each provider's get() is called once per call here, so the scope of those providers decides
    // whether repositories are shared between instances. The returned object itself is always
    // newly constructed.
    return newInstance(feedRepositoryProvider.get(), userRepositoryProvider.get(), myProfileRepositoryProvider.get());
  }

  public static GetFeedGroupSettingExpelMemberItems_Factory create(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    return new GetFeedGroupSettingExpelMemberItems_Factory(feedRepositoryProvider, userRepositoryProvider, myProfileRepositoryProvider);
  }

  public static GetFeedGroupSettingExpelMemberItems newInstance(FeedRepository feedRepository,
      UserRepository userRepository, MyProfileRepository myProfileRepository) {
    return new GetFeedGroupSettingExpelMemberItems(feedRepository, userRepository, myProfileRepository);
  }
}
