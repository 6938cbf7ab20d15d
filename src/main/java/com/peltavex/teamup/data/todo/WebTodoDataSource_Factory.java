/*
 * Supplies WebTodoDataSource objects to the injection graph: get asks restApiProvider for a
 * RestApi and passes it to newInstance, which builds a fresh WebTodoDataSource each time.
 */
package com.peltavex.teamup.data.todo;

import com.peltavex.teamup.api.retrofit.RestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebTodoDataSource_Factory implements Factory<WebTodoDataSource> {
  private final Provider<RestApi> restApiProvider;

  public WebTodoDataSource_Factory(Provider<RestApi> restApiProvider) {
    this.restApiProvider = restApiProvider;
  }

  @Override
  public WebTodoDataSource get() {
    // The provider is asked again on each call, so whether the RestApi is shared between data
    // sources is up to that provider.
    return newInstance(restApiProvider.get());
  }

  public static WebTodoDataSource_Factory create(Provider<RestApi> restApiProvider) {
    return new WebTodoDataSource_Factory(restApiProvider);
  }

  public static WebTodoDataSource newInstance(RestApi restApi) {
    return new WebTodoDataSource(restApi);
  }
}
