/*
 * Builds a NotePostInviteCcAndroidViewModel on request, fetching a SelectUserRepository from the
 * provider at each create call.
 */
package com.peltavex.teamup.ui.note.post.invite.cc;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.ui.select.user.SelectUserRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NotePostInviteCcAndroidViewModel_AssistedFactory implements ViewModelAssistedFactory<NotePostInviteCcAndroidViewModel> {
  private final Provider<SelectUserRepository> selectUserRepository;

  @Inject
  NotePostInviteCcAndroidViewModel_AssistedFactory(
      Provider<SelectUserRepository> selectUserRepository) {
    this.selectUserRepository = selectUserRepository;
  }

  /**
   * Unlike the other note-post factories in this package, this one passes the SavedStateHandle on
   * to the view model along with the repository.
   */
  @Override
  public NotePostInviteCcAndroidViewModel create(SavedStateHandle arg0) {
    return new NotePostInviteCcAndroidViewModel(arg0, selectUserRepository.get());
  }
}
