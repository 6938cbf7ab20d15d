/*
 * Builds a NotePostAndroidViewModel on request, pulling a PostNote from the provider each time
 * create runs.
 */
package com.peltavex.teamup.ui.note.post;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.domain.note.PostNote;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NotePostAndroidViewModel_AssistedFactory implements ViewModelAssistedFactory<NotePostAndroidViewModel> {
  private final Provider<PostNote> postNote;

  @Inject
  NotePostAndroidViewModel_AssistedFactory(Provider<PostNote> postNote) {
    this.postNote = postNote;
  }

  /**
   * The SavedStateHandle is ignored; the view model receives only the PostNote.
   */
  @Override
  public NotePostAndroidViewModel create(SavedStateHandle arg0) {
    return new NotePostAndroidViewModel(postNote.get());
  }
}
