/*
 * Sets the position repository field of a VoteListFragment from a provider held since
 * construction. injectMembers requests one instance per call and writes it through the static
 * helper, which a caller with a ready instance can also use directly.
 */
package com.peltavex.teamup.ui.vote.box;

import com.peltavex.teamup.repository.PositionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VoteListFragment_MembersInjector implements MembersInjector<VoteListFragment> {
  private final Provider<PositionRepository> positionRepositoryProvider;

  public VoteListFragment_MembersInjector(
      Provider<PositionRepository> positionRepositoryProvider) {
    this.positionRepositoryProvider = positionRepositoryProvider;
  }

  public static MembersInjector<VoteListFragment> create(
      Provider<PositionRepository> positionRepositoryProvider) {
    return new VoteListFragment_MembersInjector(positionRepositoryProvider);
  }

  @Override
  public void injectMembers(VoteListFragment instance) {
    // Repeated calls overwrite the field with whatever the provider returns at that time.
    injectPositionRepository(instance, positionRepositoryProvider.get());
  }

  public static void injectPositionRepository(VoteListFragment instance,
      PositionRepository positionRepository) {
    // A direct field write, so the fragment's field must stay reachable from this package.
    instance.positionRepository = positionRepository;
  }
}
