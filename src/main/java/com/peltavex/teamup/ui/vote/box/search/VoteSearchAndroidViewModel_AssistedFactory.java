/*
 * Builds VoteSearchAndroidViewModel instances from a GetVoteList provider and asks that provider
 * for a value on each create call.
 */
package com.peltavex.teamup.ui.vote.box.search;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.domain.vote.GetVoteList;

import javax.inject.Inject;
import javax.inject.Provider;

public final class VoteSearchAndroidViewModel_AssistedFactory implements ViewModelAssistedFactory<VoteSearchAndroidViewModel> {
  private final Provider<GetVoteList> getVoteList;

  @Inject
  VoteSearchAndroidViewModel_AssistedFactory(Provider<GetVoteList> getVoteList) {
    this.getVoteList = getVoteList;
  }

  @Override
  public VoteSearchAndroidViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle passed in is forwarded unchanged as the second constructor argument.
    return new VoteSearchAndroidViewModel(getVoteList.get(), arg0);
  }
}
