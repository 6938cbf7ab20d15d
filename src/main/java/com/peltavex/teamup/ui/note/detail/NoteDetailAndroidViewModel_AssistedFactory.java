/*
 * Builds NoteDetailAndroidViewModel instances that need both injected dependencies and a
 * SavedStateHandle supplied at creation time; the three note use cases, the cloud copy and the
 * database come from stored providers, while the handle comes from whoever calls create.
 */
package com.peltavex.teamup.ui.note.detail;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.domain.cloud.CopyFileToCloud;
import com.peltavex.teamup.domain.note.DeleteNote;
import com.peltavex.teamup.domain.note.GetNoteDetail;
import com.peltavex.teamup.domain.note.RetrieveNote;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NoteDetailAndroidViewModel_AssistedFactory implements ViewModelAssistedFactory<NoteDetailAndroidViewModel> {
  private final Provider<GetNoteDetail> getNoteDetail;

  private final Provider<DeleteNote> deleteNote;

  private final Provider<RetrieveNote> retrieveNote;

  private final Provider<CopyFileToCloud> copyFileToCloud;

  private final Provider<EstDatabase> estDatabase;

  /**
   * Keeping providers instead of values puts off building the dependencies until a view model is
   * actually created.
   */
  @Inject
  NoteDetailAndroidViewModel_AssistedFactory(Provider<GetNoteDetail> getNoteDetail,
      Provider<DeleteNote> deleteNote, Provider<RetrieveNote> retrieveNote,
      Provider<CopyFileToCloud> copyFileToCloud, Provider<EstDatabase> estDatabase) {
    this.getNoteDetail = getNoteDetail;
    this.deleteNote = deleteNote;
    this.retrieveNote = retrieveNote;
    this.copyFileToCloud = copyFileToCloud;
    this.estDatabase = estDatabase;
  }

  /**
   * Every call resolves each provider anew and returns a new view model; the handle is passed
   * last, which matches the order of the view model constructor's parameters.
   */
  @Override
  public NoteDetailAndroidViewModel create(SavedStateHandle arg0) {
    return new NoteDetailAndroidViewModel(getNoteDetail.get(), deleteNote.get(), retrieveNote.get(), copyFileToCloud.get(), estDatabase.get(), arg0);
  }
}
