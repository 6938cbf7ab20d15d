/*
 * Creates RestApi instances for dependency injection from a Context and a PushClient, each taken
 * from its own provider.
 */
package com.peltavex.teamup.api.retrofit;

import android.content.Context;

import com.peltavex.teamup.pushclient.PushClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestApi_Factory implements Factory<RestApi> {
  private final Provider<Context> contextProvider;

  private final Provider<PushClient> pushClientProvider;

  public RestApi_Factory(Provider<Context> contextProvider,
      Provider<PushClient> pushClientProvider) {
    this.contextProvider = contextProvider;
    this.pushClientProvider = pushClientProvider;
  }

  @Override
  public RestApi get() {
    // Each call reads both providers and constructs a new RestApi, and nothing is cached here.
    return newInstance(contextProvider.get(), pushClientProvider.get());
  }

  /**
   * The static create and newInstance let callers build the factory, or a RestApi directly,
   * without an existing factory.
   */
  public static RestApi_Factory create(Provider<Context> contextProvider,
      Provider<PushClient> pushClientProvider) {
    return new RestApi_Factory(contextProvider, pushClientProvider);
  }

  public static RestApi newInstance(Context context, PushClient pushClient) {
    return new RestApi(context, pushClient);
  }
}
