/*
 * Adds NotiListViewModel_AssistedFactory to a Dagger map of view model factories under the view
 * model's fully qualified class name, so lookups by that name find it.
 */
package com.peltavex.teamup.ui.notification;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface NotiListViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey(value = "com.peltavex.teamup.ui.notification.NotiListViewModel")
  abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      NotiListViewModel_AssistedFactory factory);
}
