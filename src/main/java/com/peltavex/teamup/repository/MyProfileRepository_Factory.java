/*
 * Dagger factory that builds MyProfileRepository around the TeamRepository from its provider,
 * constructing a new repository on each get().
 */
package com.peltavex.teamup.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProfileRepository_Factory implements Factory<MyProfileRepository> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  public MyProfileRepository_Factory(Provider<TeamRepository> teamRepositoryProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  @Override
  public MyProfileRepository get() {
    // The team repository is fetched from the provider on each call.
    return newInstance(teamRepositoryProvider.get());
  }

  public static MyProfileRepository_Factory create(Provider<TeamRepository> teamRepositoryProvider) {
    return new MyProfileRepository_Factory(teamRepositoryProvider);
  }

  /**
   * Direct construction when a TeamRepository is already available, bypassing the provider.
   */
  public static MyProfileRepository newInstance(TeamRepository teamRepository) {
    return new MyProfileRepository(teamRepository);
  }
}
