/*
 * Builds a NotePostInviteReceiverAndroidViewModel on request by pairing the SavedStateHandle
 * passed to create with a SelectUserRepository from an injected Provider.
 */
package com.peltavex.teamup.ui.note.post.invite.receiver;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.ui.select.user.SelectUserRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NotePostInviteReceiverAndroidViewModel_AssistedFactory implements ViewModelAssistedFactory<NotePostInviteReceiverAndroidViewModel> {
  private final Provider<SelectUserRepository> selectUserRepository;

  @Inject
  NotePostInviteReceiverAndroidViewModel_AssistedFactory(
      Provider<SelectUserRepository> selectUserRepository) {
    this.selectUserRepository = selectUserRepository;
  }

  @Override
  public NotePostInviteReceiverAndroidViewModel create(SavedStateHandle arg0) {
    // The Provider is read only here, so each view model gets whatever the Provider returns at
    // that moment.
    return new NotePostInviteReceiverAndroidViewModel(arg0, selectUserRepository.get());
  }
}
