/*
 * Creates NoteSearchSentViewModel instances from a SearchNote provider, leaving the
 * SavedStateHandle it receives unused.
 */
package com.peltavex.teamup.ui.note.search.sent;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.domain.note.SearchNote;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NoteSearchSentViewModel_AssistedFactory implements ViewModelAssistedFactory<NoteSearchSentViewModel> {
  private final Provider<SearchNote> searchNotes;

  @Inject
  NoteSearchSentViewModel_AssistedFactory(Provider<SearchNote> searchNotes) {
    this.searchNotes = searchNotes;
  }

  @Override
  public NoteSearchSentViewModel create(SavedStateHandle arg0) {
    // The provider is asked on each create call, not at construction, so each view model gets
    // whatever SearchNote the provider yields then.
    return new NoteSearchSentViewModel(searchNotes.get());
  }
}
