/*
 * Dagger factory for EstDatabase. It holds providers for a Context and an UpdateManager. On each
 * get it reads both and passes them to the EstDatabase constructor.
 */
package com.peltavex.teamup.data;

import android.content.Context;

import com.peltavex.teamup.util.UpdateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EstDatabase_Factory implements Factory<EstDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  public EstDatabase_Factory(Provider<Context> contextProvider,
      Provider<UpdateManager> updateManagerProvider) {
    this.contextProvider = contextProvider;
    this.updateManagerProvider = updateManagerProvider;
  }

  @Override
  public EstDatabase get() {
    // Both providers are read on every call and nothing is cached here, so each get builds a new
    // EstDatabase.
    return newInstance(contextProvider.get(), updateManagerProvider.get());
  }

  public static EstDatabase_Factory create(Provider<Context> contextProvider,
      Provider<UpdateManager> updateManagerProvider) {
    return new EstDatabase_Factory(contextProvider, updateManagerProvider);
  }

  public static EstDatabase newInstance(Context context, UpdateManager updateManager) {
    return new EstDatabase(context, updateManager);
  }
}
