/*
 * Adds the note-list assisted factory to a multibound map of view-model factories.
 */
package com.peltavex.teamup.ui.note.list;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NoteListAndroidViewModel_HiltModule {
  /**
   * The key is NoteListAndroidViewModel's fully qualified name, so moving or renaming that class
   * without updating this string leaves the entry under the old name.
   */
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.note.list.NoteListAndroidViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(NoteListAndroidViewModel_AssistedFactory f);
}
