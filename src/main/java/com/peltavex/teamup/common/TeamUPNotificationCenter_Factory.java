/*
 * Creates TeamUPNotificationCenter objects. get() resolves the NotificationRepository provider on
 * every call and passes the result to newInstance, so each call yields a new notification center
 * unless a caller caches it. create and newInstance are static shortcuts for building the factory
 * and the center directly.
 */
package com.peltavex.teamup.common;

import com.peltavex.teamup.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamUPNotificationCenter_Factory implements Factory<TeamUPNotificationCenter> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public TeamUPNotificationCenter_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public TeamUPNotificationCenter get() {
    return newInstance(notificationRepositoryProvider.get());
  }

  public static TeamUPNotificationCenter_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new TeamUPNotificationCenter_Factory(notificationRepositoryProvider);
  }

  public static TeamUPNotificationCenter newInstance(NotificationRepository notificationRepository) {
    return new TeamUPNotificationCenter(notificationRepository);
  }
}
