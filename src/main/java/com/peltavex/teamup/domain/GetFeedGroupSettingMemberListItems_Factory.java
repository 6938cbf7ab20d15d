/*
 * Builds GetFeedGroupSettingMemberListItems instances from four providers: FeedRepository,
 * UserRepository, DepartmentRepository and MyProfileRepository. The constructor and the static
 * create store the providers without resolving them, so the factory can exist before any
 * repository does. get() later resolves all four and passes them through newInstance to the target
 * constructor.
 */
package com.peltavex.teamup.domain;

import com.peltavex.teamup.repository.DepartmentRepository;
import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeedGroupSettingMemberListItems_Factory implements Factory<GetFeedGroupSettingMemberListItems> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DepartmentRepository> departmentRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  public GetFeedGroupSettingMemberListItems_Factory(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DepartmentRepository> departmentRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.departmentRepositoryProvider = departmentRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
  }

  @Override
  public GetFeedGroupSettingMemberListItems get() {
    // Arguments are resolved left to right: feed, user, department, then profile. If one provider
    // throws, the later ones are never asked and no instance is returned. A new
    // GetFeedGroupSettingMemberListItems comes back on every successful call.
    return newInstance(feedRepositoryProvider.get(), userRepositoryProvider.get(), departmentRepositoryProvider.get(), myProfileRepositoryProvider.get());
  }

  public static GetFeedGroupSettingMemberListItems_Factory create(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DepartmentRepository> departmentRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    return new GetFeedGroupSettingMemberListItems_Factory(feedRepositoryProvider, userRepositoryProvider, departmentRepositoryProvider, myProfileRepositoryProvider);
  }

  /**
   * Use this when the four repositories are already at hand, such as in a test; it skips the
   * providers entirely.
   */
  public static GetFeedGroupSettingMemberListItems newInstance(FeedRepository feedRepository,
      UserRepository userRepository, DepartmentRepository departmentRepository,
      MyProfileRepository myProfileRepository) {
    return new GetFeedGroupSettingMemberListItems(feedRepository, userRepository, departmentRepository, myProfileRepository);
  }
}
