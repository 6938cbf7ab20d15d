/*
 * Dagger module that puts ScheduleMainAndroidViewModel_AssistedFactory into a map of ViewModel
 * assisted factories, keyed by the view model's fully qualified class name.
 */
package com.peltavex.teamup.ui.schedule.calendar;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ScheduleMainAndroidViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.schedule.calendar.ScheduleMainAndroidViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      ScheduleMainAndroidViewModel_AssistedFactory factory);
}
