/*
 * Supplies NoteSearchSentViewModel_AssistedFactory to the Dagger graph: an instance keeps one
 * SearchNote provider, and get wraps it in a new assisted factory on each call. The static create
 * and newInstance build this factory or the assisted factory without going through an instance.
 */
package com.peltavex.teamup.ui.note.search.sent;

import com.peltavex.teamup.domain.note.SearchNote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteSearchSentViewModel_AssistedFactory_Factory implements Factory<NoteSearchSentViewModel_AssistedFactory> {
  private final Provider<SearchNote> searchNotesProvider;

  public NoteSearchSentViewModel_AssistedFactory_Factory(Provider<SearchNote> searchNotesProvider) {
    this.searchNotesProvider = searchNotesProvider;
  }

  @Override
  public NoteSearchSentViewModel_AssistedFactory get() {
    // Hands over the provider unresolved, so SearchNote is obtained only when a view model is
    // created.
    return newInstance(searchNotesProvider);
  }

  public static NoteSearchSentViewModel_AssistedFactory_Factory create(
      Provider<SearchNote> searchNotesProvider) {
    return new NoteSearchSentViewModel_AssistedFactory_Factory(searchNotesProvider);
  }

  public static NoteSearchSentViewModel_AssistedFactory newInstance(
      Provider<SearchNote> searchNotesProvider) {
    return new NoteSearchSentViewModel_AssistedFactory(searchNotesProvider);
  }
}
