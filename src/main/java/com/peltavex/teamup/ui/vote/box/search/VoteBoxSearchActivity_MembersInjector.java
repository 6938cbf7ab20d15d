/*
 * Fills two repository fields of a VoteBoxSearchActivity, one for search keywords and one for
 * positions, from providers held since construction. injectMembers requests one instance from each
 * provider per call, the keyword repository first, and writes each through a static helper. The
 * helpers accept ready instances, so the fields can be set without going through providers.
 */
package com.peltavex.teamup.ui.vote.box.search;

import com.peltavex.teamup.repository.PositionRepository;
import com.peltavex.teamup.repository.SearchKeywordRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VoteBoxSearchActivity_MembersInjector implements MembersInjector<VoteBoxSearchActivity> {
  private final Provider<SearchKeywordRepository> searchKeywordRepositoryProvider;

  private final Provider<PositionRepository> positionRepositoryProvider;

  public VoteBoxSearchActivity_MembersInjector(
      Provider<SearchKeywordRepository> searchKeywordRepositoryProvider,
      Provider<PositionRepository> positionRepositoryProvider) {
    // Only the references are kept here; the constructor and create both take the keyword provider
    // first and the position provider second.
    this.searchKeywordRepositoryProvider = searchKeywordRepositoryProvider;
    this.positionRepositoryProvider = positionRepositoryProvider;
  }

  public static MembersInjector<VoteBoxSearchActivity> create(
      Provider<SearchKeywordRepository> searchKeywordRepositoryProvider,
      Provider<PositionRepository> positionRepositoryProvider) {
    return new VoteBoxSearchActivity_MembersInjector(searchKeywordRepositoryProvider, positionRepositoryProvider);
  }

  @Override
  public void injectMembers(VoteBoxSearchActivity instance) {
    // The keyword provider is asked before the position provider, so any work done inside the
    // keyword provider happens first.
    injectSearchKeywordRepository(instance, searchKeywordRepositoryProvider.get());
    injectPositionRepository(instance, positionRepositoryProvider.get());
  }

  public static void injectSearchKeywordRepository(VoteBoxSearchActivity instance,
      SearchKeywordRepository searchKeywordRepository) {
    // A direct field write that works only because the activity field is reachable from this
    // package.
    instance.searchKeywordRepository = searchKeywordRepository;
  }

  public static void injectPositionRepository(VoteBoxSearchActivity instance,
      PositionRepository positionRepository) {
    instance.positionRepository = positionRepository;
  }
}
