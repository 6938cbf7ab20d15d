/*
 * Supplies PopupNoticeRepository objects to Dagger from a single PopupNoticePreferences Provider,
 * which is resolved only when get() is called and passed to the constructor through newInstance.
 */
package com.peltavex.teamup.repository;

import com.peltavex.teamup.data.preference.PopupNoticePreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PopupNoticeRepository_Factory implements Factory<PopupNoticeRepository> {
  private final Provider<PopupNoticePreferences> popupPrefsProvider;

  public PopupNoticeRepository_Factory(Provider<PopupNoticePreferences> popupPrefsProvider) {
    this.popupPrefsProvider = popupPrefsProvider;
  }

  @Override
  public PopupNoticeRepository get() {
    // Resolves the Provider again on each call, so each PopupNoticeRepository gets whatever
    // instance that Provider returns at that moment.
    return newInstance(popupPrefsProvider.get());
  }

  public static PopupNoticeRepository_Factory create(
      Provider<PopupNoticePreferences> popupPrefsProvider) {
    return new PopupNoticeRepository_Factory(popupPrefsProvider);
  }

  public static PopupNoticeRepository newInstance(PopupNoticePreferences popupPrefs) {
    return new PopupNoticeRepository(popupPrefs);
  }
}
