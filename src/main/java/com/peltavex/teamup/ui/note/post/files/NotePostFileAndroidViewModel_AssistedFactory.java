/*
 * Builds a NotePostFileAndroidViewModel on request, taking a MyProfileRepository from the provider
 * at each create call rather than at construction.
 */
package com.peltavex.teamup.ui.note.post.files;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.repository.MyProfileRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NotePostFileAndroidViewModel_AssistedFactory implements ViewModelAssistedFactory<NotePostFileAndroidViewModel> {
  private final Provider<MyProfileRepository> myProfileRepository;

  @Inject
  NotePostFileAndroidViewModel_AssistedFactory(Provider<MyProfileRepository> myProfileRepository) {
    this.myProfileRepository = myProfileRepository;
  }

  /**
   * The SavedStateHandle argument is unused; only the repository reaches the view model's
   * constructor.
   */
  @Override
  public NotePostFileAndroidViewModel create(SavedStateHandle arg0) {
    return new NotePostFileAndroidViewModel(myProfileRepository.get());
  }
}
