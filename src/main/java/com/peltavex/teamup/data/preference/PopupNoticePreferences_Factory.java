/*
 * Dagger factory for PopupNoticePreferences. Each get() pulls a Context from the provider and
 * hands it to newInstance, which calls the PopupNoticePreferences constructor. create builds a
 * factory around a provider.
 */
package com.peltavex.teamup.data.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopupNoticePreferences_Factory implements Factory<PopupNoticePreferences> {
  private final Provider<Context> contextProvider;

  public PopupNoticePreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PopupNoticePreferences get() {
    return newInstance(contextProvider.get());
  }

  public static PopupNoticePreferences_Factory create(Provider<Context> contextProvider) {
    return new PopupNoticePreferences_Factory(contextProvider);
  }

  public static PopupNoticePreferences newInstance(Context context) {
    return new PopupNoticePreferences(context);
  }
}
