/*
 * Creates NoteInboxAndroidViewModel instances by combining a SavedStateHandle given at creation
 * with the GetInboxNotes and DeleteAllNote use cases and an events dispatcher. The three
 * dependencies are held as providers and resolved only inside create, so each view model gets
 * whatever the providers return at that moment.
 */
package com.peltavex.teamup.ui.note.list.receive;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.domain.note.DeleteAllNote;
import com.peltavex.teamup.domain.note.GetInboxNotes;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NoteInboxAndroidViewModel_AssistedFactory implements ViewModelAssistedFactory<NoteInboxAndroidViewModel> {
  private final Provider<GetInboxNotes> getInboxNotes;

  private final Provider<DeleteAllNote> deleteAllNote;

  private final Provider<EventsDispatcher> eventsDispatcher;

  @Inject
  NoteInboxAndroidViewModel_AssistedFactory(Provider<GetInboxNotes> getInboxNotes,
      Provider<DeleteAllNote> deleteAllNote, Provider<EventsDispatcher> eventsDispatcher) {
    this.getInboxNotes = getInboxNotes;
    this.deleteAllNote = deleteAllNote;
    this.eventsDispatcher = eventsDispatcher;
  }

  @Override
  public NoteInboxAndroidViewModel create(SavedStateHandle arg0) {
    // Resolves the providers in constructor order (handle, inbox query, delete-all, dispatcher).
    // Swapping arguments here would fail to compile only if the parameter types differ.
    return new NoteInboxAndroidViewModel(arg0, getInboxNotes.get(), deleteAllNote.get(), eventsDispatcher.get());
  }
}
