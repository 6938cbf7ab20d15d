/*
 * Dagger factory for EstSharedPreference. Each get() asks the Context provider for a Context and
 * passes it to newInstance, which calls the package-private constructor. create wraps a provider
 * in a new factory.
 */
package com.peltavex.teamup.data.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EstSharedPreference_Factory implements Factory<EstSharedPreference> {
  private final Provider<Context> contextProvider;

  public EstSharedPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EstSharedPreference get() {
    return newInstance(contextProvider.get());
  }

  public static EstSharedPreference_Factory create(Provider<Context> contextProvider) {
    return new EstSharedPreference_Factory(contextProvider);
  }

  public static EstSharedPreference newInstance(Context context) {
    return new EstSharedPreference(context);
  }
}
