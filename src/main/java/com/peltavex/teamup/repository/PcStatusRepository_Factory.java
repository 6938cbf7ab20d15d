/*
 * Supplies PcStatusRepository objects to Dagger by resolving a RestApi Provider and an EstDatabase
 * Provider and passing both to the PcStatusRepository constructor through newInstance.
 */
package com.peltavex.teamup.repository;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.data.EstDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PcStatusRepository_Factory implements Factory<PcStatusRepository> {
  private final Provider<RestApi> restApiProvider;

  private final Provider<EstDatabase> dbProvider;

  public PcStatusRepository_Factory(Provider<RestApi> restApiProvider,
      Provider<EstDatabase> dbProvider) {
    this.restApiProvider = restApiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public PcStatusRepository get() {
    // The API is resolved before the database, matching the constructor's parameter order. Each
    // call yields a new repository.
    return newInstance(restApiProvider.get(), dbProvider.get());
  }

  public static PcStatusRepository_Factory create(Provider<RestApi> restApiProvider,
      Provider<EstDatabase> dbProvider) {
    return new PcStatusRepository_Factory(restApiProvider, dbProvider);
  }

  // Callers that already hold both dependencies can use this without Providers.
  public static PcStatusRepository newInstance(RestApi restApi, EstDatabase db) {
    return new PcStatusRepository(restApi, db);
  }
}
