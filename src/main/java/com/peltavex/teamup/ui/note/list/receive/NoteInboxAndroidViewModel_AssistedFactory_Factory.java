/*
 * Hands NoteInboxAndroidViewModel_AssistedFactory objects to the dependency graph through the
 * Dagger Factory interface. Providers for the inbox query, the delete-all use case and the
 * dispatcher are stored at construction and passed on unresolved, so building an assisted factory
 * never triggers creation of those dependencies.
 */
package com.peltavex.teamup.ui.note.list.receive;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.domain.note.DeleteAllNote;
import com.peltavex.teamup.domain.note.GetInboxNotes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteInboxAndroidViewModel_AssistedFactory_Factory implements Factory<NoteInboxAndroidViewModel_AssistedFactory> {
  private final Provider<GetInboxNotes> getInboxNotesProvider;

  private final Provider<DeleteAllNote> deleteAllNoteProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  public NoteInboxAndroidViewModel_AssistedFactory_Factory(
      Provider<GetInboxNotes> getInboxNotesProvider,
      Provider<DeleteAllNote> deleteAllNoteProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    this.getInboxNotesProvider = getInboxNotesProvider;
    this.deleteAllNoteProvider = deleteAllNoteProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
  }

  @Override
  public NoteInboxAndroidViewModel_AssistedFactory get() {
    // Returns a new assisted factory on every call, and each one wraps the same provider objects
    // held by this class.
    return newInstance(getInboxNotesProvider, deleteAllNoteProvider, eventsDispatcherProvider);
  }

  /**
   * Static way to obtain this Factory from three providers without calling the constructor
   * directly.
   */
  public static NoteInboxAndroidViewModel_AssistedFactory_Factory create(
      Provider<GetInboxNotes> getInboxNotesProvider,
      Provider<DeleteAllNote> deleteAllNoteProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    return new NoteInboxAndroidViewModel_AssistedFactory_Factory(getInboxNotesProvider, deleteAllNoteProvider, eventsDispatcherProvider);
  }

  /**
   * Builds an assisted factory from the providers passed in and ignores this instance's fields, so
   * it works without a Factory object.
   */
  public static NoteInboxAndroidViewModel_AssistedFactory newInstance(
      Provider<GetInboxNotes> getInboxNotes, Provider<DeleteAllNote> deleteAllNote,
      Provider<EventsDispatcher> eventsDispatcher) {
    return new NoteInboxAndroidViewModel_AssistedFactory(getInboxNotes, deleteAllNote, eventsDispatcher);
  }
}
