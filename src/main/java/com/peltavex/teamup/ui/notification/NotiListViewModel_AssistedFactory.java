/*
 * Creates NotiListViewModel instances from four notification use-case providers and, unlike the
 * note search factories, passes on the SavedStateHandle it receives.
 */
package com.peltavex.teamup.ui.notification;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.domain.notification.usecase.DeleteAllNotification;
import com.peltavex.teamup.domain.notification.usecase.DeleteNotification;
import com.peltavex.teamup.domain.notification.usecase.GetNotiList;
import com.peltavex.teamup.domain.notification.usecase.UpdateNotiStatus;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NotiListViewModel_AssistedFactory implements ViewModelAssistedFactory<NotiListViewModel> {
  private final Provider<GetNotiList> getNotiList;

  private final Provider<UpdateNotiStatus> updateNotiStatus;

  private final Provider<DeleteAllNotification> deleteAllNotification;

  private final Provider<DeleteNotification> deleteNotification;

  /**
   * Stores the providers only; none of them is resolved until create runs.
   */
  @Inject
  NotiListViewModel_AssistedFactory(Provider<GetNotiList> getNotiList,
      Provider<UpdateNotiStatus> updateNotiStatus,
      Provider<DeleteAllNotification> deleteAllNotification,
      Provider<DeleteNotification> deleteNotification) {
    this.getNotiList = getNotiList;
    this.updateNotiStatus = updateNotiStatus;
    this.deleteAllNotification = deleteAllNotification;
    this.deleteNotification = deleteNotification;
  }

  @Override
  public NotiListViewModel create(SavedStateHandle arg0) {
    // Argument order must match the NotiListViewModel constructor: the handle first, then the
    // list, status-update, delete-all and single-delete use cases, each resolved from its provider
    // at this call.
    return new NotiListViewModel(arg0, getNotiList.get(), updateNotiStatus.get(), deleteAllNotification.get(), deleteNotification.get());
  }
}
