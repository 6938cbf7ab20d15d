/*
 * Registers PeopleTabViewModel_AssistedFactory in the map-multibound set of ViewModel factories,
 * keyed by the ViewModel's fully qualified class name string.
 */
package com.peltavex.teamup.ui.people;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PeopleTabViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.people.PeopleTabViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PeopleTabViewModel_AssistedFactory factory);
}
