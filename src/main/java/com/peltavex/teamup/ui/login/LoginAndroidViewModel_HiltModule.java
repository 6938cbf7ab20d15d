/*
 * Adds the assisted factory to a Dagger map of view model factories, keyed by the view model's
 * full class name, so a lookup by that name finds it.
 */
package com.peltavex.teamup.ui.login;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface LoginAndroidViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.login.LoginAndroidViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(LoginAndroidViewModel_AssistedFactory factory);
}
