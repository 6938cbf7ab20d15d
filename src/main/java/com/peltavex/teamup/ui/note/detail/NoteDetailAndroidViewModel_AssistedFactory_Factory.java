/*
 * Supplies NoteDetailAndroidViewModel_AssistedFactory objects to the injection graph. It holds
 * five providers, and get() passes the providers themselves, not their values, to newInstance,
 * which wraps them in a new assisted factory; the dependencies are resolved only later, when that
 * factory creates a view model.
 */
package com.peltavex.teamup.ui.note.detail;

import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.domain.cloud.CopyFileToCloud;
import com.peltavex.teamup.domain.note.DeleteNote;
import com.peltavex.teamup.domain.note.GetNoteDetail;
import com.peltavex.teamup.domain.note.RetrieveNote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteDetailAndroidViewModel_AssistedFactory_Factory implements Factory<NoteDetailAndroidViewModel_AssistedFactory> {
  private final Provider<GetNoteDetail> getNoteDetailProvider;

  private final Provider<DeleteNote> deleteNoteProvider;

  private final Provider<RetrieveNote> retrieveNoteProvider;

  private final Provider<CopyFileToCloud> copyFileToCloudProvider;

  private final Provider<EstDatabase> estDatabaseProvider;

  public NoteDetailAndroidViewModel_AssistedFactory_Factory(
      Provider<GetNoteDetail> getNoteDetailProvider, Provider<DeleteNote> deleteNoteProvider,
      Provider<RetrieveNote> retrieveNoteProvider, Provider<CopyFileToCloud> copyFileToCloudProvider,
      Provider<EstDatabase> estDatabaseProvider) {
    this.getNoteDetailProvider = getNoteDetailProvider;
    this.deleteNoteProvider = deleteNoteProvider;
    this.retrieveNoteProvider = retrieveNoteProvider;
    this.copyFileToCloudProvider = copyFileToCloudProvider;
    this.estDatabaseProvider = estDatabaseProvider;
  }

  @Override
  public NoteDetailAndroidViewModel_AssistedFactory get() {
    // No provider is resolved here; each call still returns a new assisted factory, and all of
    // them share the same five providers.
    return newInstance(getNoteDetailProvider, deleteNoteProvider, retrieveNoteProvider, copyFileToCloudProvider, estDatabaseProvider);
  }

  /**
   * create and the constructor are interchangeable; both keep the providers exactly as given, in
   * the order note detail, delete, retrieve, cloud copy, database.
   */
  public static NoteDetailAndroidViewModel_AssistedFactory_Factory create(
      Provider<GetNoteDetail> getNoteDetailProvider, Provider<DeleteNote> deleteNoteProvider,
      Provider<RetrieveNote> retrieveNoteProvider, Provider<CopyFileToCloud> copyFileToCloudProvider,
      Provider<EstDatabase> estDatabaseProvider) {
    return new NoteDetailAndroidViewModel_AssistedFactory_Factory(getNoteDetailProvider, deleteNoteProvider, retrieveNoteProvider, copyFileToCloudProvider, estDatabaseProvider);
  }

  /**
   * Because newInstance takes providers as arguments, callers outside the graph can build an
   * assisted factory from any Provider implementations they have.
   */
  public static NoteDetailAndroidViewModel_AssistedFactory newInstance(
      Provider<GetNoteDetail> getNoteDetail, Provider<DeleteNote> deleteNote,
      Provider<RetrieveNote> retrieveNote, Provider<CopyFileToCloud> copyFileToCloud,
      Provider<EstDatabase> estDatabase) {
    return new NoteDetailAndroidViewModel_AssistedFactory(getNoteDetail, deleteNote, retrieveNote, copyFileToCloud, estDatabase);
  }
}
