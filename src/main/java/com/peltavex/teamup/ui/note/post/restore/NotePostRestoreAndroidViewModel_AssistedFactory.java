/*
 * Builds NotePostRestoreAndroidViewModel from the SavedStateHandle passed to create plus injected
 * Providers for GetNoteDetail, NoteContentRestoreHelper and MyProfileRepository. The Providers are
 * stored unresolved, and each is called once per create.
 */
package com.peltavex.teamup.ui.note.post.restore;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.domain.note.GetNoteDetail;
import com.peltavex.teamup.repository.MyProfileRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NotePostRestoreAndroidViewModel_AssistedFactory implements ViewModelAssistedFactory<NotePostRestoreAndroidViewModel> {
  private final Provider<GetNoteDetail> getNoteDetail;

  private final Provider<NoteContentRestoreHelper> contentRestoreHelper;

  private final Provider<MyProfileRepository> myProfileRepository;

  @Inject
  NotePostRestoreAndroidViewModel_AssistedFactory(Provider<GetNoteDetail> getNoteDetail,
      Provider<NoteContentRestoreHelper> contentRestoreHelper,
      Provider<MyProfileRepository> myProfileRepository) {
    this.getNoteDetail = getNoteDetail;
    this.contentRestoreHelper = contentRestoreHelper;
    this.myProfileRepository = myProfileRepository;
  }

  @Override
  public NotePostRestoreAndroidViewModel create(SavedStateHandle arg0) {
    // The order follows the view model constructor: note detail, restore helper, the
    // SavedStateHandle third, then the profile repository. All four types differ, so a swap would
    // not compile.
    return new NotePostRestoreAndroidViewModel(getNoteDetail.get(), contentRestoreHelper.get(), arg0, myProfileRepository.get());
  }
}
