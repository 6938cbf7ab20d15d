/*
 * Registers PeopleViewModel_AssistedFactory in the map-multibound set of ViewModel factories,
 * keyed by the ViewModel's fully qualified class name string.
 */
package com.peltavex.teamup.ui.people;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PeopleViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.people.PeopleViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PeopleViewModel_AssistedFactory factory);
}
