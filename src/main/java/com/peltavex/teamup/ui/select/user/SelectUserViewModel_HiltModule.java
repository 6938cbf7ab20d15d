/*
 * Adds the select-user assisted factory to a map of view model factories keyed by a string.
 */
package com.peltavex.teamup.ui.select.user;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SelectUserViewModel_HiltModule {
  /**
   * The key is the view model's fully qualified class name.
   */
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.select.user.SelectUserViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SelectUserViewModel_AssistedFactory factory);
}
