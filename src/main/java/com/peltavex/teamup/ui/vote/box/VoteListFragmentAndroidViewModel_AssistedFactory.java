/*
 * Builds VoteListFragmentAndroidViewModel instances from a GetVoteList provider and asks that
 * provider for a value on each create call.
 */
package com.peltavex.teamup.ui.vote.box;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.domain.vote.GetVoteList;

import javax.inject.Inject;
import javax.inject.Provider;

public final class VoteListFragmentAndroidViewModel_AssistedFactory implements ViewModelAssistedFactory<VoteListFragmentAndroidViewModel> {
  private final Provider<GetVoteList> getVoteList;

  @Inject
  VoteListFragmentAndroidViewModel_AssistedFactory(Provider<GetVoteList> getVoteList) {
    this.getVoteList = getVoteList;
  }

  @Override
  public VoteListFragmentAndroidViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle supplied by the caller is forwarded as the second constructor argument,
    // after the freshly requested GetVoteList.
    return new VoteListFragmentAndroidViewModel(getVoteList.get(), arg0);
  }
}
