/*
 * Builds NoteListAndroidViewModel instances on demand by pairing a per-screen SavedStateHandle
 * with repositories and an events dispatcher taken from stored providers. The providers stay
 * unresolved until create runs, so each call to create asks them afresh rather than reusing values
 * captured at construction.
 */
package com.peltavex.teamup.ui.note.list;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.repository.note.NoteRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NoteListAndroidViewModel_AssistedFactory implements ViewModelAssistedFactory<NoteListAndroidViewModel> {
  private final Provider<NoteRepository> noteRepository;

  private final Provider<TeamRepository> teamRepository;

  private final Provider<EventsDispatcher> eventsDispatcher;

  @Inject
  NoteListAndroidViewModel_AssistedFactory(Provider<NoteRepository> noteRepository,
      Provider<TeamRepository> teamRepository, Provider<EventsDispatcher> eventsDispatcher) {
    this.noteRepository = noteRepository;
    this.teamRepository = teamRepository;
    this.eventsDispatcher = eventsDispatcher;
  }

  @Override
  public NoteListAndroidViewModel create(SavedStateHandle arg0) {
    // Resolves all three providers at creation time and passes the handle first. Whether repeated
    // calls share repository instances depends on how those providers are scoped.
    return new NoteListAndroidViewModel(arg0, noteRepository.get(), teamRepository.get(), eventsDispatcher.get());
  }
}
