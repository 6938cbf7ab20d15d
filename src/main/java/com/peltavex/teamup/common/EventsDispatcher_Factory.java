/*
 * Builds EventsDispatcher objects from a RestApi and an EstDatabase. get asks both providers for
 * an instance on every call and passes them to newInstance, so each call yields a new dispatcher.
 * create only wraps the two providers, and newInstance builds one from instances already at hand.
 */
package com.peltavex.teamup.common;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.data.EstDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsDispatcher_Factory implements Factory<EventsDispatcher> {
  private final Provider<RestApi> restApiProvider;

  private final Provider<EstDatabase> estDatabaseProvider;

  public EventsDispatcher_Factory(Provider<RestApi> restApiProvider,
      Provider<EstDatabase> estDatabaseProvider) {
    this.restApiProvider = restApiProvider;
    this.estDatabaseProvider = estDatabaseProvider;
  }

  @Override
  public EventsDispatcher get() {
    return newInstance(restApiProvider.get(), estDatabaseProvider.get());
  }

  public static EventsDispatcher_Factory create(Provider<RestApi> restApiProvider,
      Provider<EstDatabase> estDatabaseProvider) {
    return new EventsDispatcher_Factory(restApiProvider, estDatabaseProvider);
  }

  public static EventsDispatcher newInstance(RestApi restApi, EstDatabase estDatabase) {
    return new EventsDispatcher(restApi, estDatabase);
  }
}
