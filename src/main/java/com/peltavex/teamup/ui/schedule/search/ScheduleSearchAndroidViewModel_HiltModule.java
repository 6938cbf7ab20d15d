/*
 * Adds the schedule-search assisted factory to the multibound view model factory map, keyed by the
 * view model's fully qualified class name.
 */
package com.peltavex.teamup.ui.schedule.search;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ScheduleSearchAndroidViewModel_HiltModule {
  /**
   * The key is a plain string. Moving or renaming the view model class means editing it here as
   * well.
   */
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.schedule.search.ScheduleSearchAndroidViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ScheduleSearchAndroidViewModel_AssistedFactory factory);
}
