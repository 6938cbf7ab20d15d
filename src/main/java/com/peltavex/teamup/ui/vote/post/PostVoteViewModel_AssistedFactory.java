/*
 * Creates PostVoteViewModel instances for Hilt's view model factory. Each create call resolves the
 * database and title-check providers and passes them to the constructor.
 */
package com.peltavex.teamup.ui.vote.post;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.checkvotetitle.CheckVoteTitle;
import com.peltavex.teamup.data.EstDatabase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PostVoteViewModel_AssistedFactory implements ViewModelAssistedFactory<PostVoteViewModel> {
  private final Provider<EstDatabase> estDatabase;

  private final Provider<CheckVoteTitle> checkVoteTitle;

  @Inject
  PostVoteViewModel_AssistedFactory(Provider<EstDatabase> estDatabase,
      Provider<CheckVoteTitle> checkVoteTitle) {
    this.estDatabase = estDatabase;
    this.checkVoteTitle = checkVoteTitle;
  }

  @Override
  public PostVoteViewModel create(SavedStateHandle arg0) {
    return new PostVoteViewModel(estDatabase.get(), checkVoteTitle.get());
  }
}
