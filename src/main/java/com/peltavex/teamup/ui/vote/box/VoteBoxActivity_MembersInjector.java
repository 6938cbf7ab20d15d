/*
 * Fills the position and team repository fields of a VoteBoxActivity from two providers held since
 * construction. injectMembers asks each provider for one instance per call and writes it through
 * the matching static helper, position repository first and team repository second. The static
 * helpers take ready instances, so a caller that already has the repositories can set the fields
 * without any provider.
 */
package com.peltavex.teamup.ui.vote.box;

import com.peltavex.teamup.repository.PositionRepository;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VoteBoxActivity_MembersInjector implements MembersInjector<VoteBoxActivity> {
  private final Provider<PositionRepository> positionRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  public VoteBoxActivity_MembersInjector(Provider<PositionRepository> positionRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    // Only the references are stored here; neither provider is asked for a value until
    // injectMembers runs.
    this.positionRepositoryProvider = positionRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  public static MembersInjector<VoteBoxActivity> create(
      Provider<PositionRepository> positionRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    return new VoteBoxActivity_MembersInjector(positionRepositoryProvider, teamRepositoryProvider);
  }

  @Override
  public void injectMembers(VoteBoxActivity instance) {
    // Each call asks both providers again, so injecting the same activity twice replaces both
    // fields with whatever the providers return at that moment.
    injectPositionRepository(instance, positionRepositoryProvider.get());
    injectTeamRepository(instance, teamRepositoryProvider.get());
  }

  public static void injectPositionRepository(VoteBoxActivity instance,
      PositionRepository positionRepository) {
    // A direct field write from another class, so the activity field cannot be private; it must
    // stay reachable from this package.
    instance.positionRepository = positionRepository;
  }

  public static void injectTeamRepository(VoteBoxActivity instance,
      TeamRepository teamRepository) {
    instance.teamRepository = teamRepository;
  }
}
