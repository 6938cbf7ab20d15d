/*
 * Dagger factory that constructs a ConfigRepository from the RestApi supplied by its provider and
 * caches no instance itself.
 */
package com.peltavex.teamup.repository;

import com.peltavex.teamup.api.retrofit.RestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<RestApi> restApiProvider;

  public ConfigRepository_Factory(Provider<RestApi> restApiProvider) {
    this.restApiProvider = restApiProvider;
  }

  @Override
  public ConfigRepository get() {
    // The RestApi is looked up on each call, so the provider's scoping decides whether
    // repositories share one client.
    return newInstance(restApiProvider.get());
  }

  public static ConfigRepository_Factory create(Provider<RestApi> restApiProvider) {
    return new ConfigRepository_Factory(restApiProvider);
  }

  public static ConfigRepository newInstance(RestApi restApi) {
    return new ConfigRepository(restApi);
  }
}
