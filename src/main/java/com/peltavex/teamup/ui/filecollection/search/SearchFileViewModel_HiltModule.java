/*
 * Registers SearchFileViewModel_AssistedFactory in a map of view model factories, keyed by the
 * view model's fully qualified class name. The key must change if that class is renamed or moved.
 */
package com.peltavex.teamup.ui.filecollection.search;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SearchFileViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.filecollection.search.SearchFileViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      SearchFileViewModel_AssistedFactory factory);
}
