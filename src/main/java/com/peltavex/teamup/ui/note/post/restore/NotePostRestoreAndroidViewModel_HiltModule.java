/*
 * Adds the restore view model's assisted factory to Dagger's ViewModelAssistedFactory map under
 * the view model's fully qualified class name.
 */
package com.peltavex.teamup.ui.note.post.restore;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NotePostRestoreAndroidViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.note.post.restore.NotePostRestoreAndroidViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      NotePostRestoreAndroidViewModel_AssistedFactory factory);
}
