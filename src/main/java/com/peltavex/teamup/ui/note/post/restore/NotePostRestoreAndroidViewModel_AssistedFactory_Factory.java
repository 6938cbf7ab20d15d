/*
 * Supplies NotePostRestoreAndroidViewModel_AssistedFactory to Dagger from three stored Providers.
 * get passes the Providers themselves, not their values, to newInstance, so the note detail use
 * case, restore helper and profile repository stay unresolved until a view model is created. The
 * static create builds this factory, and newInstance builds the assisted factory directly.
 */
package com.peltavex.teamup.ui.note.post.restore;

import com.peltavex.teamup.domain.note.GetNoteDetail;
import com.peltavex.teamup.repository.MyProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotePostRestoreAndroidViewModel_AssistedFactory_Factory implements Factory<NotePostRestoreAndroidViewModel_AssistedFactory> {
  private final Provider<GetNoteDetail> getNoteDetailProvider;

  private final Provider<NoteContentRestoreHelper> contentRestoreHelperProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  public NotePostRestoreAndroidViewModel_AssistedFactory_Factory(
      Provider<GetNoteDetail> getNoteDetailProvider,
      Provider<NoteContentRestoreHelper> contentRestoreHelperProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    this.getNoteDetailProvider = getNoteDetailProvider;
    this.contentRestoreHelperProvider = contentRestoreHelperProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
  }

  @Override
  public NotePostRestoreAndroidViewModel_AssistedFactory get() {
    // The assisted factory's constructor takes Providers, so they are forwarded uncalled, unlike
    // NoteContentRestoreHelper_Factory.get, which resolves its Providers.
    return newInstance(getNoteDetailProvider, contentRestoreHelperProvider, myProfileRepositoryProvider);
  }

  /**
   * Each call wraps the three Providers in a new factory object, keeping them in detail, helper,
   * profile order.
   */
  public static NotePostRestoreAndroidViewModel_AssistedFactory_Factory create(
      Provider<GetNoteDetail> getNoteDetailProvider,
      Provider<NoteContentRestoreHelper> contentRestoreHelperProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    return new NotePostRestoreAndroidViewModel_AssistedFactory_Factory(getNoteDetailProvider, contentRestoreHelperProvider, myProfileRepositoryProvider);
  }

  /**
   * The parameter order (detail, then helper, then profile) matches the assisted factory's
   * constructor.
   */
  public static NotePostRestoreAndroidViewModel_AssistedFactory newInstance(
      Provider<GetNoteDetail> getNoteDetail, Provider<NoteContentRestoreHelper> contentRestoreHelper,
      Provider<MyProfileRepository> myProfileRepository) {
    return new NotePostRestoreAndroidViewModel_AssistedFactory(getNoteDetail, contentRestoreHelper, myProfileRepository);
  }
}
