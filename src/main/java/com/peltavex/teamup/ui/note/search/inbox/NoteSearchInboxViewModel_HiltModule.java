/*
 * Adds NoteSearchInboxViewModel_AssistedFactory to a Dagger map of view model factories under the
 * view model's fully qualified class name, so lookups by that name find it.
 */
package com.peltavex.teamup.ui.note.search.inbox;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface NoteSearchInboxViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey(value = "com.peltavex.teamup.ui.note.search.inbox.NoteSearchInboxViewModel")
  abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      NoteSearchInboxViewModel_AssistedFactory factory);
}
