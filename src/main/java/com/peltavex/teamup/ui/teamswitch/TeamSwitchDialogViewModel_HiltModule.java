/*
 * Adds the assisted factory to a string-keyed multibound map of ViewModel factories under the view
 * model's fully qualified class name, for lookup by that name.
 */
package com.peltavex.teamup.ui.teamswitch;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface TeamSwitchDialogViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.teamswitch.TeamSwitchDialogViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(TeamSwitchDialogViewModel_AssistedFactory f);
}
