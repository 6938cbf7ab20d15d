/*
 * Builds GetFeedGroupSettingSelectAdminItems instances from the same four repository providers
 * (feed, user, department and my-profile) as the member-list factory in this package. The
 * constructor sets the fields once and nothing reassigns them. get() reads each field to obtain a
 * repository, then delegates to newInstance, the only spot that invokes the target constructor.
 */
package com.peltavex.teamup.domain;

import com.peltavex.teamup.repository.DepartmentRepository;
import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeedGroupSettingSelectAdminItems_Factory implements Factory<GetFeedGroupSettingSelectAdminItems> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DepartmentRepository> departmentRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  public GetFeedGroupSettingSelectAdminItems_Factory(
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
  public GetFeedGroupSettingSelectAdminItems get() {
    // Evaluation is left to right, so a failure in the user provider means the department and
    // profile providers are never called. A successful call always yields a fresh object.
    return newInstance(feedRepositoryProvider.get(), userRepositoryProvider.get(), departmentRepositoryProvider.get(), myProfileRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor: it wraps the four providers without resolving any of
   * them.
   */
  public static GetFeedGroupSettingSelectAdminItems_Factory create(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DepartmentRepository> departmentRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    return new GetFeedGroupSettingSelectAdminItems_Factory(feedRepositoryProvider, userRepositoryProvider, departmentRepositoryProvider, myProfileRepositoryProvider);
  }

  public static GetFeedGroupSettingSelectAdminItems newInstance(FeedRepository feedRepository,
      UserRepository userRepository, DepartmentRepository departmentRepository,
      MyProfileRepository myProfileRepository) {
    return new GetFeedGroupSettingSelectAdminItems(feedRepository, userRepository, departmentRepository, myProfileRepository);
  }
}
