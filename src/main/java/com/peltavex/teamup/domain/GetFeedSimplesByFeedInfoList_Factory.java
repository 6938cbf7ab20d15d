/*
 * Builds GetFeedSimplesByFeedInfoList instances from UserRepository and DepartmentRepository
 * providers. The constructor and create only save the providers. get() resolves them, user first,
 * and hands both to newInstance, which constructs the object.
 */
package com.peltavex.teamup.domain;

import com.peltavex.teamup.repository.DepartmentRepository;
import com.peltavex.teamup.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeedSimplesByFeedInfoList_Factory implements Factory<GetFeedSimplesByFeedInfoList> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DepartmentRepository> departmentRepositoryProvider;

  public GetFeedSimplesByFeedInfoList_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<DepartmentRepository> departmentRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.departmentRepositoryProvider = departmentRepositoryProvider;
  }

  @Override
  public GetFeedSimplesByFeedInfoList get() {
    // A new GetFeedSimplesByFeedInfoList is produced per call. When
    // GetFeedSimpleByFeedInfo_Factory is wired to this factory, this is the object it receives.
    return newInstance(userRepositoryProvider.get(), departmentRepositoryProvider.get());
  }

  public static GetFeedSimplesByFeedInfoList_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DepartmentRepository> departmentRepositoryProvider) {
    return new GetFeedSimplesByFeedInfoList_Factory(userRepositoryProvider, departmentRepositoryProvider);
  }

  public static GetFeedSimplesByFeedInfoList newInstance(UserRepository userRepository,
      DepartmentRepository departmentRepository) {
    return new GetFeedSimplesByFeedInfoList(userRepository, departmentRepository);
  }
}
