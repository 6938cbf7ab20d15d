/*
 * Supplies VoteSearchAndroidViewModel_AssistedFactory objects, each wrapping the single
 * GetVoteList provider held since construction. get routes through newInstance, which passes the
 * provider on unresolved, so GetVoteList is requested only when the factory's create runs.
 */
package com.peltavex.teamup.ui.vote.box.search;

import com.peltavex.teamup.domain.vote.GetVoteList;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VoteSearchAndroidViewModel_AssistedFactory_Factory implements Factory<VoteSearchAndroidViewModel_AssistedFactory> {
  private final Provider<GetVoteList> getVoteListProvider;

  public VoteSearchAndroidViewModel_AssistedFactory_Factory(
      Provider<GetVoteList> getVoteListProvider) {
    this.getVoteListProvider = getVoteListProvider;
  }

  @Override
  public VoteSearchAndroidViewModel_AssistedFactory get() {
    // Each call returns a new factory object, and all of them share one provider reference.
    return newInstance(getVoteListProvider);
  }

  public static VoteSearchAndroidViewModel_AssistedFactory_Factory create(
      Provider<GetVoteList> getVoteListProvider) {
    return new VoteSearchAndroidViewModel_AssistedFactory_Factory(getVoteListProvider);
  }

  public static VoteSearchAndroidViewModel_AssistedFactory newInstance(
      Provider<GetVoteList> getVoteList) {
    return new VoteSearchAndroidViewModel_AssistedFactory(getVoteList);
  }
}
