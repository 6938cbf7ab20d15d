/*
 * Implements Dagger's MembersInjector for PopupNoticeActivity. It keeps a provider of
 * PopupNoticeRepository. On each injection it fetches an instance and writes it straight into the
 * activity's popupNoticeRepository field.
 */
package com.peltavex.teamup.ui.popupnotice;

import com.peltavex.teamup.repository.PopupNoticeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopupNoticeActivity_MembersInjector implements MembersInjector<PopupNoticeActivity> {
  private final Provider<PopupNoticeRepository> popupNoticeRepositoryProvider;

  public PopupNoticeActivity_MembersInjector(
      Provider<PopupNoticeRepository> popupNoticeRepositoryProvider) {
    this.popupNoticeRepositoryProvider = popupNoticeRepositoryProvider;
  }

  public static MembersInjector<PopupNoticeActivity> create(
      Provider<PopupNoticeRepository> popupNoticeRepositoryProvider) {
    return new PopupNoticeActivity_MembersInjector(popupNoticeRepositoryProvider);
  }

  @Override
  public void injectMembers(PopupNoticeActivity instance) {
    // The provider is queried when the activity is injected, not when the injector is built, so
    // get() runs once for each activity injected.
    injectPopupNoticeRepository(instance, popupNoticeRepositoryProvider.get());
  }

  public static void injectPopupNoticeRepository(PopupNoticeActivity instance,
      PopupNoticeRepository popupNoticeRepository) {
    instance.popupNoticeRepository = popupNoticeRepository;
  }
}
