/*
 * Supplies NotiListViewModel_AssistedFactory to the Dagger graph from four providers for the
 * notification use cases: an instance keeps them, and get builds a fresh assisted factory from
 * them on each call. The static create builds this factory from the same four providers, and
 * newInstance builds the assisted factory directly, so code that already holds the providers can
 * skip an instance.
 */
package com.peltavex.teamup.ui.notification;

import com.peltavex.teamup.domain.notification.usecase.DeleteAllNotification;
import com.peltavex.teamup.domain.notification.usecase.DeleteNotification;
import com.peltavex.teamup.domain.notification.usecase.GetNotiList;
import com.peltavex.teamup.domain.notification.usecase.UpdateNotiStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotiListViewModel_AssistedFactory_Factory implements Factory<NotiListViewModel_AssistedFactory> {
  /**
   * Held for this factory's lifetime and shared by every assisted factory that get returns.
   */
  private final Provider<GetNotiList> getNotiListProvider;

  private final Provider<UpdateNotiStatus> updateNotiStatusProvider;

  private final Provider<DeleteAllNotification> deleteAllNotificationProvider;

  private final Provider<DeleteNotification> deleteNotificationProvider;

  public NotiListViewModel_AssistedFactory_Factory(Provider<GetNotiList> getNotiListProvider,
      Provider<UpdateNotiStatus> updateNotiStatusProvider,
      Provider<DeleteAllNotification> deleteAllNotificationProvider,
      Provider<DeleteNotification> deleteNotificationProvider) {
    this.getNotiListProvider = getNotiListProvider;
    this.updateNotiStatusProvider = updateNotiStatusProvider;
    this.deleteAllNotificationProvider = deleteAllNotificationProvider;
    this.deleteNotificationProvider = deleteNotificationProvider;
  }

  @Override
  public NotiListViewModel_AssistedFactory get() {
    // Providers go through unresolved, so no use case is obtained until the assisted factory's
    // create runs.
    return newInstance(getNotiListProvider, updateNotiStatusProvider, deleteAllNotificationProvider, deleteNotificationProvider);
  }

  public static NotiListViewModel_AssistedFactory_Factory create(
      Provider<GetNotiList> getNotiListProvider,
      Provider<UpdateNotiStatus> updateNotiStatusProvider,
      Provider<DeleteAllNotification> deleteAllNotificationProvider,
      Provider<DeleteNotification> deleteNotificationProvider) {
    return new NotiListViewModel_AssistedFactory_Factory(getNotiListProvider, updateNotiStatusProvider, deleteAllNotificationProvider, deleteNotificationProvider);
  }

  /**
   * Parameters keep the same four-provider order as create and the constructor; since the four
   * types differ, swapping two of them fails to compile rather than wiring the wrong use case.
   */
  public static NotiListViewModel_AssistedFactory newInstance(Provider<GetNotiList> getNotiList,
      Provider<UpdateNotiStatus> updateNotiStatus,
      Provider<DeleteAllNotification> deleteAllNotification,
      Provider<DeleteNotification> deleteNotification) {
    return new NotiListViewModel_AssistedFactory(getNotiList, updateNotiStatus, deleteAllNotification, deleteNotification);
  }
}
