/*
 * Registers PublicFeedGroupViewModel_AssistedFactory in a Dagger multibound map of ViewModel
 * assisted factories, through a @Binds method with no body.
 */
package com.peltavex.teamup.ui.publicfeedgroup;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract interface PublicFeedGroupViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.publicfeedgroup.PublicFeedGroupViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      PublicFeedGroupViewModel_AssistedFactory factory);
}
