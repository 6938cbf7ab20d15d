/*
 * Adds NoteSearchAndroidViewModel_AssistedFactory to a Dagger map of view model factories under
 * the view model's fully qualified class name, so lookups by that name find it.
 */
package com.peltavex.teamup.ui.note.search;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface NoteSearchAndroidViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey(value = "com.peltavex.teamup.ui.note.search.NoteSearchAndroidViewModel")
  abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      NoteSearchAndroidViewModel_AssistedFactory factory);
}
