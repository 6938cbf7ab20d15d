/*
 * Fills an UpdateFragment's two dependency fields by taking a value from each stored provider
 * during injectMembers and assigning it through static setters that write the fields directly.
 * Each call fetches anew, the fields must be non-private and non-final, and nothing is checked for
 * null.
 */
package com.peltavex.teamup.ui.splash.update;

import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.util.UpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateFragment_MembersInjector implements MembersInjector<UpdateFragment> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  public UpdateFragment_MembersInjector(Provider<TeamRepository> teamRepositoryProvider,
      Provider<UpdateManager> updateManagerProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.updateManagerProvider = updateManagerProvider;
  }

  public static MembersInjector<UpdateFragment> create(
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<UpdateManager> updateManagerProvider) {
    return new UpdateFragment_MembersInjector(teamRepositoryProvider, updateManagerProvider);
  }

  @Override
  public void injectMembers(UpdateFragment instance) {
    // The repository is fetched and set before the update manager, so a throw from the second
    // leaves the first already assigned.
    injectTeamRepository(instance, teamRepositoryProvider.get());
    injectUpdateManager(instance, updateManagerProvider.get());
  }

  public static void injectTeamRepository(UpdateFragment instance,
      TeamRepository teamRepository) {
    instance.teamRepository = teamRepository;
  }

  public static void injectUpdateManager(UpdateFragment instance, UpdateManager updateManager) {
    instance.updateManager = updateManager;
  }
}
