/*
 * Dagger factory for ScheduleRepositoryImpl. It holds providers for the data source and the user
 * repository, and on each get() it asks both for an instance and passes them to the constructor.
 */
package com.peltavex.teamup.data.schedule;

import com.peltavex.teamup.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleRepositoryImpl_Factory implements Factory<ScheduleRepositoryImpl> {
  private final Provider<ScheduleDataSource> scheduleDataSourceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ScheduleRepositoryImpl_Factory(Provider<ScheduleDataSource> scheduleDataSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.scheduleDataSourceProvider = scheduleDataSourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ScheduleRepositoryImpl get() {
    // Both providers are queried on every call, so whether instances are shared depends on how
    // those providers are scoped.
    return newInstance(scheduleDataSourceProvider.get(), userRepositoryProvider.get());
  }

  public static ScheduleRepositoryImpl_Factory create(
      Provider<ScheduleDataSource> scheduleDataSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ScheduleRepositoryImpl_Factory(scheduleDataSourceProvider, userRepositoryProvider);
  }

  /**
   * Builds directly from ready instances, without going through providers.
   */
  public static ScheduleRepositoryImpl newInstance(ScheduleDataSource scheduleDataSource,
      UserRepository userRepository) {
    return new ScheduleRepositoryImpl(scheduleDataSource, userRepository);
  }
}
