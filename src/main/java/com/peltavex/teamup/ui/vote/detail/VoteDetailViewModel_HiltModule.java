/*
 * Registers the VoteDetailViewModel assisted factory in a Dagger map keyed by the view model's
 * fully qualified class name, for lookup by Hilt.
 */
package com.peltavex.teamup.ui.vote.detail;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface VoteDetailViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.vote.detail.VoteDetailViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(VoteDetailViewModel_AssistedFactory factory);
}
