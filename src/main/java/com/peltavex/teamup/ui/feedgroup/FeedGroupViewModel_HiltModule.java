/*
 * Adds FeedGroupViewModel_AssistedFactory to a map of view model factories under the string key
 * naming FeedGroupViewModel, so lookups by that exact class name find it.
 */
package com.peltavex.teamup.ui.feedgroup;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface FeedGroupViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.feedgroup.FeedGroupViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      FeedGroupViewModel_AssistedFactory factory);
}
