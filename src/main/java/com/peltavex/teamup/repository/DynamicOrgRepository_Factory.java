/*
 * Dagger factory for DynamicOrgRepository, which depends on the local EstDatabase, the RestApi and
 * three other repositories. get() resolves all five providers and hands the values to newInstance
 * in the order database, API, organization, user, profile, matching the constructor signature.
 * Nothing is cached, so each call builds a new repository.
 */
package com.peltavex.teamup.repository;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.data.EstDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicOrgRepository_Factory implements Factory<DynamicOrgRepository> {
  private final Provider<EstDatabase> dbProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies the MyProfileRepository, which goes to the constructor as its last argument.
   */
  private final Provider<MyProfileRepository> profileRepositoryProvider;

  public DynamicOrgRepository_Factory(Provider<EstDatabase> dbProvider,
      Provider<RestApi> restApiProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MyProfileRepository> profileRepositoryProvider) {
    this.dbProvider = dbProvider;
    this.restApiProvider = restApiProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public DynamicOrgRepository get() {
    // Each provider is asked in turn on every call; if any provider throws, no repository is
    // built.
    return newInstance(dbProvider.get(), restApiProvider.get(), organizationRepositoryProvider.get(), userRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static DynamicOrgRepository_Factory create(Provider<EstDatabase> dbProvider,
      Provider<RestApi> restApiProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MyProfileRepository> profileRepositoryProvider) {
    return new DynamicOrgRepository_Factory(dbProvider, restApiProvider, organizationRepositoryProvider, userRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * Argument order here must stay aligned with the DynamicOrgRepository constructor, since get()
   * routes all five values through it.
   */
  public static DynamicOrgRepository newInstance(EstDatabase db, RestApi restApi,
      OrganizationRepository organizationRepository, UserRepository userRepository,
      MyProfileRepository profileRepository) {
    return new DynamicOrgRepository(db, restApi, organizationRepository, userRepository, profileRepository);
  }
}
