/*
 * Dagger factory that wraps the RestApi from its provider in a new WebScheduleDataSource, asking
 * the provider again on each get().
 */
package com.peltavex.teamup.data.schedule;

import com.peltavex.teamup.api.retrofit.RestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebScheduleDataSource_Factory implements Factory<WebScheduleDataSource> {
  private final Provider<RestApi> restApiProvider;

  public WebScheduleDataSource_Factory(Provider<RestApi> restApiProvider) {
    this.restApiProvider = restApiProvider;
  }

  @Override
  public WebScheduleDataSource get() {
    return newInstance(restApiProvider.get());
  }

  public static WebScheduleDataSource_Factory create(Provider<RestApi> restApiProvider) {
    return new WebScheduleDataSource_Factory(restApiProvider);
  }

  /**
   * Direct construction path for callers that already hold a RestApi.
   */
  public static WebScheduleDataSource newInstance(RestApi restApi) {
    return new WebScheduleDataSource(restApi);
  }
}
