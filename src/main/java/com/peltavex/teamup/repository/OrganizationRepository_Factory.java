/*
 * Supplies OrganizationRepository objects to Dagger from three Providers: the database, the REST
 * API and a PcStatusRepository. Each get() resolves those Providers in that order and passes the
 * results to newInstance, which calls the constructor.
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
public final class OrganizationRepository_Factory implements Factory<OrganizationRepository> {
  private final Provider<EstDatabase> dbProvider;

  private final Provider<RestApi> apiProvider;

  private final Provider<PcStatusRepository> pcStatusRepositoryProvider;

  public OrganizationRepository_Factory(Provider<EstDatabase> dbProvider,
      Provider<RestApi> apiProvider, Provider<PcStatusRepository> pcStatusRepositoryProvider) {
    this.dbProvider = dbProvider;
    this.apiProvider = apiProvider;
    this.pcStatusRepositoryProvider = pcStatusRepositoryProvider;
  }

  @Override
  public OrganizationRepository get() {
    // A new OrganizationRepository is built on every call. A Provider that throws stops
    // construction before the constructor runs.
    return newInstance(dbProvider.get(), apiProvider.get(), pcStatusRepositoryProvider.get());
  }

  public static OrganizationRepository_Factory create(Provider<EstDatabase> dbProvider,
      Provider<RestApi> apiProvider, Provider<PcStatusRepository> pcStatusRepositoryProvider) {
    // Returns a new factory each time, with the Providers stored unresolved.
    return new OrganizationRepository_Factory(dbProvider, apiProvider, pcStatusRepositoryProvider);
  }

  public static OrganizationRepository newInstance(EstDatabase db, RestApi api,
      PcStatusRepository pcStatusRepository) {
    return new OrganizationRepository(db, api, pcStatusRepository);
  }
}
