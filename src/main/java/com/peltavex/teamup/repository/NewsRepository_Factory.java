/*
 * Dagger factory that builds NewsRepository from a RestApi and an EstDatabase, resolving both
 * providers on every get() and caching nothing.
 */
package com.peltavex.teamup.repository;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.data.EstDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsRepository_Factory implements Factory<NewsRepository> {
  private final Provider<RestApi> restApiProvider;

  private final Provider<EstDatabase> dbProvider;

  public NewsRepository_Factory(Provider<RestApi> restApiProvider,
      Provider<EstDatabase> dbProvider) {
    this.restApiProvider = restApiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public NewsRepository get() {
    // API before database, matching the NewsRepository constructor's parameter order.
    return newInstance(restApiProvider.get(), dbProvider.get());
  }

  public static NewsRepository_Factory create(Provider<RestApi> restApiProvider,
      Provider<EstDatabase> dbProvider) {
    return new NewsRepository_Factory(restApiProvider, dbProvider);
  }

  /**
   * Static route used by get(), also usable directly when both dependencies are already held.
   */
  public static NewsRepository newInstance(RestApi restApi, EstDatabase db) {
    return new NewsRepository(restApi, db);
  }
}
