/*
 * Registers VoteBoxAndroidViewModel_AssistedFactory in a Dagger map of view model factories keyed
 * by string.
 */
package com.peltavex.teamup.ui.vote.box;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface VoteBoxAndroidViewModel_HiltModule {
  // The key is the view model's fully qualified class name, so it must keep matching that name if
  // the class moves or is renamed.
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.vote.box.VoteBoxAndroidViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(VoteBoxAndroidViewModel_AssistedFactory factory);
}
