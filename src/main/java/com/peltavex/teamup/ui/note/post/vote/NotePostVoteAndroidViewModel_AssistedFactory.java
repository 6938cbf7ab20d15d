/*
 * Creates NotePostVoteAndroidViewModel from a VoteMapper obtained from a Provider on each create
 * call.
 */
package com.peltavex.teamup.ui.note.post.vote;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.domain.mapper.VoteMapper;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NotePostVoteAndroidViewModel_AssistedFactory implements ViewModelAssistedFactory<NotePostVoteAndroidViewModel> {
  private final Provider<VoteMapper> voteMapper;

  @Inject
  NotePostVoteAndroidViewModel_AssistedFactory(Provider<VoteMapper> voteMapper) {
    this.voteMapper = voteMapper;
  }

  @Override
  public NotePostVoteAndroidViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle argument is not passed on; the view model is built from the mapper
    // alone.
    return new NotePostVoteAndroidViewModel(voteMapper.get());
  }
}
