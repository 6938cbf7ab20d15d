/*
 * Dagger factory that builds FeedRepository from a RestApi and a MyProfileRepository; each get()
 * resolves both providers and constructs a new repository.
 */
package com.peltavex.teamup.repository;

import com.peltavex.teamup.api.retrofit.RestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedRepository_Factory implements Factory<FeedRepository> {
  private final Provider<RestApi> apiProvider;

  /**
   * Profile repository handed to FeedRepository as its second constructor argument.
   */
  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  public FeedRepository_Factory(Provider<RestApi> apiProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
  }

  @Override
  public FeedRepository get() {
    return newInstance(apiProvider.get(), myProfileRepositoryProvider.get());
  }

  public static FeedRepository_Factory create(Provider<RestApi> apiProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    return new FeedRepository_Factory(apiProvider, myProfileRepositoryProvider);
  }

  /**
   * Static constructor path used by get(), also callable directly when both dependencies are
   * already at hand.
   */
  public static FeedRepository newInstance(RestApi api, MyProfileRepository myProfileRepository) {
    return new FeedRepository(api, myProfileRepository);
  }
}
