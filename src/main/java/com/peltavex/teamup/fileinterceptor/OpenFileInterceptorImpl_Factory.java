/*
 * Builds OpenFileInterceptorImpl objects for Dagger by taking a RestApi, an EstDatabase and a
 * MyProfileRepository from three providers and passing them, in that order, to the constructor.
 * The factory keeps no instance, so each get() call yields a new object.
 */
package com.peltavex.teamup.fileinterceptor;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.repository.MyProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenFileInterceptorImpl_Factory implements Factory<OpenFileInterceptorImpl> {
  private final Provider<RestApi> restApiProvider;

  private final Provider<EstDatabase> estDatabaseProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  public OpenFileInterceptorImpl_Factory(Provider<RestApi> restApiProvider,
      Provider<EstDatabase> estDatabaseProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    this.restApiProvider = restApiProvider;
    this.estDatabaseProvider = estDatabaseProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
  }

  @Override
  public OpenFileInterceptorImpl get() {
    // Providers are resolved on every call, in constructor parameter order, so the providers' own
    // scoping decides whether these dependencies are shared.
    return newInstance(restApiProvider.get(), estDatabaseProvider.get(), myProfileRepositoryProvider.get());
  }

  public static OpenFileInterceptorImpl_Factory create(Provider<RestApi> restApiProvider,
      Provider<EstDatabase> estDatabaseProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    return new OpenFileInterceptorImpl_Factory(restApiProvider, estDatabaseProvider, myProfileRepositoryProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies and need no providers.
   */
  public static OpenFileInterceptorImpl newInstance(RestApi restApi, EstDatabase estDatabase,
      MyProfileRepository myProfileRepository) {
    return new OpenFileInterceptorImpl(restApi, estDatabase, myProfileRepository);
  }
}
