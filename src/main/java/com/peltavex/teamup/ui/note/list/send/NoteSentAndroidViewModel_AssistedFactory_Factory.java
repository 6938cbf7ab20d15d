/*
 * Provides NoteSentAndroidViewModel_AssistedFactory objects to the dependency graph as a Dagger
 * Factory. It keeps providers for the sent-notes query, the delete-all use case and the dispatcher
 * from construction onward and forwards them unresolved, so no dependency is created until a view
 * model is requested.
 */
package com.peltavex.teamup.ui.note.list.send;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.domain.note.DeleteAllNote;
import com.peltavex.teamup.domain.note.GetSentNotes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteSentAndroidViewModel_AssistedFactory_Factory implements Factory<NoteSentAndroidViewModel_AssistedFactory> {
  private final Provider<GetSentNotes> getSentNotesProvider;

  private final Provider<DeleteAllNote> deleteAllNoteProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  public NoteSentAndroidViewModel_AssistedFactory_Factory(
      Provider<GetSentNotes> getSentNotesProvider, Provider<DeleteAllNote> deleteAllNoteProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    this.getSentNotesProvider = getSentNotesProvider;
    this.deleteAllNoteProvider = deleteAllNoteProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
  }

  @Override
  public NoteSentAndroidViewModel_AssistedFactory get() {
    // Creates a fresh assisted factory per call; the three provider objects are shared among all
    // of them.
    return newInstance(getSentNotesProvider, deleteAllNoteProvider, eventsDispatcherProvider);
  }

  /**
   * Static equivalent of the constructor for wiring this Factory from three providers.
   */
  public static NoteSentAndroidViewModel_AssistedFactory_Factory create(
      Provider<GetSentNotes> getSentNotesProvider, Provider<DeleteAllNote> deleteAllNoteProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    return new NoteSentAndroidViewModel_AssistedFactory_Factory(getSentNotesProvider, deleteAllNoteProvider, eventsDispatcherProvider);
  }

  /**
   * Builds an assisted factory directly from the given providers, without reading this class's
   * fields.
   */
  public static NoteSentAndroidViewModel_AssistedFactory newInstance(
      Provider<GetSentNotes> getSentNotes, Provider<DeleteAllNote> deleteAllNote,
      Provider<EventsDispatcher> eventsDispatcher) {
    return new NoteSentAndroidViewModel_AssistedFactory(getSentNotes, deleteAllNote, eventsDispatcher);
  }
}
