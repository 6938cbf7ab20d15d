/*
 * Fills the search keyword and position repository fields of a VoteSearchFragment from providers
 * held since construction. injectMembers requests one instance from each provider per call,
 * keyword repository first, and writes each through a static helper. The helpers accept ready
 * instances, so the fields can also be set directly without providers.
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
public final class VoteSearchFragment_MembersInjector implements MembersInjector<VoteSearchFragment> {
  private final Provider<SearchKeywordRepository> searchKeywordRepositoryProvider;

  private final Provider<PositionRepository> positionRepositoryProvider;

  public VoteSearchFragment_MembersInjector(
      Provider<SearchKeywordRepository> searchKeywordRepositoryProvider,
      Provider<PositionRepository> positionRepositoryProvider) {
    // Only the references are kept; the constructor and create share the order of keyword provider
    // then position provider.
    this.searchKeywordRepositoryProvider = searchKeywordRepositoryProvider;
    this.positionRepositoryProvider = positionRepositoryProvider;
  }

  public static MembersInjector<VoteSearchFragment> create(
      Provider<SearchKeywordRepository> searchKeywordRepositoryProvider,
      Provider<PositionRepository> positionRepositoryProvider) {
    return new VoteSearchFragment_MembersInjector(searchKeywordRepositoryProvider, positionRepositoryProvider);
  }

  @Override
  public void injectMembers(VoteSearchFragment instance) {
    // Each call asks both providers again, so reinjecting a fragment replaces both fields with
    // whatever the providers return at that moment.
    injectSearchKeywordRepository(instance, searchKeywordRepositoryProvider.get());
    injectPositionRepository(instance, positionRepositoryProvider.get());
  }

  public static void injectSearchKeywordRepository(VoteSearchFragment instance,
      SearchKeywordRepository searchKeywordRepository) {
    // A direct field write, so the fragment's field cannot be private and must stay reachable from
    // this package.
    instance.searchKeywordRepository = searchKeywordRepository;
  }

  public static void injectPositionRepository(VoteSearchFragment instance,
      PositionRepository positionRepository) {
    instance.positionRepository = positionRepository;
  }
}
