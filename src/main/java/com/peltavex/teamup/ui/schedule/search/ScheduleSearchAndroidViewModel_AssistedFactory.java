/*
 * Creates ScheduleSearchAndroidViewModel by combining the SavedStateHandle given at creation with
 * a SearchSchedule use case. The use case comes from a Provider that is held by the factory.
 */
package com.peltavex.teamup.ui.schedule.search;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.domain.schedule.usecase.SearchSchedule;

import javax.inject.Inject;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleSearchAndroidViewModel_AssistedFactory implements ViewModelAssistedFactory<ScheduleSearchAndroidViewModel> {
  private final Provider<SearchSchedule> searchSchedule;

  // Dagger supplies the Provider itself rather than a SearchSchedule instance, so no use case
  // exists until the first create call.
  @Inject
  ScheduleSearchAndroidViewModel_AssistedFactory(Provider<SearchSchedule> searchSchedule) {
    this.searchSchedule = searchSchedule;
  }

  @Override
  public ScheduleSearchAndroidViewModel create(SavedStateHandle arg0) {
    // The Provider is resolved on each create call. Every new view model gets whatever instance
    // the SearchSchedule binding yields at that moment.
    return new ScheduleSearchAndroidViewModel(arg0, searchSchedule.get());
  }
}
