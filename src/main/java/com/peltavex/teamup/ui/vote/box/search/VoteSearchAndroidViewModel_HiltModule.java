/*
 * Binds VoteSearchAndroidViewModel_AssistedFactory into the string-keyed map of view model
 * factories.
 */
package com.peltavex.teamup.ui.vote.box.search;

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
public interface VoteSearchAndroidViewModel_HiltModule {
  // The key string equals the view model's fully qualified class name, including the search
  // subpackage, and must be kept in step with it.
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.vote.box.search.VoteSearchAndroidViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(VoteSearchAndroidViewModel_AssistedFactory factory);
}
