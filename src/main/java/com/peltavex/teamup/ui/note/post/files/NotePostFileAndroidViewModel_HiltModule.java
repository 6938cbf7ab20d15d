/*
 * Registers NotePostFileAndroidViewModel_AssistedFactory in a string-keyed map of view-model
 * factories, under the view model's fully qualified class name. @Binds only aliases the concrete
 * factory as the map value.
 */
package com.peltavex.teamup.ui.note.post.files;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NotePostFileAndroidViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.note.post.files.NotePostFileAndroidViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      NotePostFileAndroidViewModel_AssistedFactory factory);
}
