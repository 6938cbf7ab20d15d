/*
 * Dagger module that puts ScheduleDetailAndroidViewModel_AssistedFactory into the ViewModel
 * assisted-factory map, keyed by the view model's fully qualified class name.
 */
package com.peltavex.teamup.ui.schedule.detail;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ScheduleDetailAndroidViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.schedule.detail.ScheduleDetailAndroidViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      ScheduleDetailAndroidViewModel_AssistedFactory factory);
}
