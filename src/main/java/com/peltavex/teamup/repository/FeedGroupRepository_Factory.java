/*
 * Dagger factory that builds FeedGroupRepository from a RestApi and an EstDatabase, resolving both
 * providers on every get() call.
 */
package com.peltavex.teamup.repository;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.data.EstDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedGroupRepository_Factory implements Factory<FeedGroupRepository> {
  private final Provider<RestApi> apiProvider;

  private final Provider<EstDatabase> dbProvider;

  public FeedGroupRepository_Factory(Provider<RestApi> apiProvider,
      Provider<EstDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public FeedGroupRepository get() {
    // API first, then database, matching the constructor's parameter order; a new repository is
    // returned each time.
    return newInstance(apiProvider.get(), dbProvider.get());
  }

  public static FeedGroupRepository_Factory create(Provider<RestApi> apiProvider,
      Provider<EstDatabase> dbProvider) {
    return new FeedGroupRepository_Factory(apiProvider, dbProvider);
  }

  /**
   * Lets callers with both dependencies in hand skip the providers.
   */
  public static FeedGroupRepository newInstance(RestApi api, EstDatabase db) {
    return new FeedGroupRepository(api, db);
  }
}
