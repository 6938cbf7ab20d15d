/*
 * Supplies NoteListAndroidViewModel_AssistedFactory objects to the dependency graph as a Dagger
 * Factory. The three providers are captured once at construction and forwarded, still unresolved,
 * into each assisted factory built by get or newInstance, so no repository or dispatcher is
 * fetched in this class.
 */
package com.peltavex.teamup.ui.note.list;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.repository.note.NoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteListAndroidViewModel_AssistedFactory_Factory implements Factory<NoteListAndroidViewModel_AssistedFactory> {
  private final Provider<NoteRepository> noteRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  public NoteListAndroidViewModel_AssistedFactory_Factory(
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    this.noteRepositoryProvider = noteRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
  }

  @Override
  public NoteListAndroidViewModel_AssistedFactory get() {
    // Each call builds a new assisted factory instead of caching one, and all of them share the
    // same three provider objects.
    return newInstance(noteRepositoryProvider, teamRepositoryProvider, eventsDispatcherProvider);
  }

  /**
   * Static counterpart of the constructor for callers that wire providers without using new.
   */
  public static NoteListAndroidViewModel_AssistedFactory_Factory create(
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    return new NoteListAndroidViewModel_AssistedFactory_Factory(noteRepositoryProvider, teamRepositoryProvider, eventsDispatcherProvider);
  }

  /**
   * Builds the assisted factory straight from the given providers and bypasses this class's stored
   * fields.
   */
  public static NoteListAndroidViewModel_AssistedFactory newInstance(
      Provider<NoteRepository> noteRepository, Provider<TeamRepository> teamRepository,
      Provider<EventsDispatcher> eventsDispatcher) {
    return new NoteListAndroidViewModel_AssistedFactory(noteRepository, teamRepository, eventsDispatcher);
  }
}
