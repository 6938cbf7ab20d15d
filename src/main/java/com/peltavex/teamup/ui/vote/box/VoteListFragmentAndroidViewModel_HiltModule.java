/*
 * Binds VoteListFragmentAndroidViewModel_AssistedFactory into the string-keyed map of view model
 * factories.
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
public interface VoteListFragmentAndroidViewModel_HiltModule {
  // The key string equals the view model's fully qualified class name and must be kept in step
  // with it.
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.vote.box.VoteListFragmentAndroidViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(VoteListFragmentAndroidViewModel_AssistedFactory factory);
}
