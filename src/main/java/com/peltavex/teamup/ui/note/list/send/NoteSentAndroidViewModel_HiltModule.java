/*
 * Puts the sent-notes assisted factory into the multibound map of view-model factories.
 */
package com.peltavex.teamup.ui.note.list.send;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NoteSentAndroidViewModel_HiltModule {
  /**
   * The key equals NoteSentAndroidViewModel's fully qualified name, so renaming or relocating that
   * class requires changing this string too.
   */
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.note.list.send.NoteSentAndroidViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(NoteSentAndroidViewModel_AssistedFactory f);
}
