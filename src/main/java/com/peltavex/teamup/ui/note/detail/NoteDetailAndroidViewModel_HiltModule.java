/*
 * Registers the assisted factory in a string-keyed map of view model factories under the fully
 * qualified NoteDetailAndroidViewModel class name, so a lookup by that name finds it.
 */
package com.peltavex.teamup.ui.note.detail;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NoteDetailAndroidViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.note.detail.NoteDetailAndroidViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(NoteDetailAndroidViewModel_AssistedFactory factory);
}
