/*
 * Builds PublicFeedGroupRepositoryImpl objects for Dagger. Each get() pulls a RestApi from the
 * held provider and passes it to the constructor. create() wraps a provider in a new factory, and
 * newInstance() takes a RestApi directly without any provider.
 */
package com.peltavex.teamup.ui.publicfeedgroup;

import com.peltavex.teamup.api.retrofit.RestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PublicFeedGroupRepositoryImpl_Factory implements Factory<PublicFeedGroupRepositoryImpl> {
  private final Provider<RestApi> restApiProvider;

  public PublicFeedGroupRepositoryImpl_Factory(Provider<RestApi> restApiProvider) {
    this.restApiProvider = restApiProvider;
  }

  @Override
  public PublicFeedGroupRepositoryImpl get() {
    // The RestApi is fetched on every call, so whether repositories share one RestApi depends on
    // how its provider is scoped.
    return newInstance(restApiProvider.get());
  }

  public static PublicFeedGroupRepositoryImpl_Factory create(
      Provider<RestApi> restApiProvider) {
    return new PublicFeedGroupRepositoryImpl_Factory(restApiProvider);
  }

  public static PublicFeedGroupRepositoryImpl newInstance(RestApi restApi) {
    return new PublicFeedGroupRepositoryImpl(restApi);
  }
}
