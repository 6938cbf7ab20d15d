/*
 * Builds ScheduleMainAndroidViewModel instances for the androidx Hilt ViewModel support. Dagger
 * constructs this factory with Provider wrappers for seven dependencies. Each create call pulls a
 * value from every provider and passes them to the view-model constructor in a fixed order. The
 * SavedStateHandle handed to create is ignored, because this view model's constructor takes no
 * such argument.
 */
package com.peltavex.teamup.ui.schedule.calendar;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.domain.schedule.usecase.GetHolidayDotList;
import com.peltavex.teamup.domain.schedule.usecase.GetHolidayList;
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleDotList;
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleList;
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleNewsCount;
import com.peltavex.teamup.repository.TeamRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ScheduleMainAndroidViewModel_AssistedFactory implements ViewModelAssistedFactory<ScheduleMainAndroidViewModel> {
  private final Provider<GetScheduleDotList> getScheduleDotList;

  private final Provider<GetHolidayDotList> getHolidayDotList;

  private final Provider<GetScheduleList> getScheduleList;

  private final Provider<GetHolidayList> getHolidayList;

  private final Provider<EventsDispatcher> eventsDispatcher;

  private final Provider<GetScheduleNewsCount> getScheduleNewsCount;

  private final Provider<TeamRepository> teamRepository;

  /**
   * Stores providers rather than instances, so no dependency is resolved until a view model is
   * actually built.
   */
  @Inject
  ScheduleMainAndroidViewModel_AssistedFactory(Provider<GetScheduleDotList> getScheduleDotList,
      Provider<GetHolidayDotList> getHolidayDotList, Provider<GetScheduleList> getScheduleList,
      Provider<GetHolidayList> getHolidayList, Provider<EventsDispatcher> eventsDispatcher,
      Provider<GetScheduleNewsCount> getScheduleNewsCount,
      Provider<TeamRepository> teamRepository) {
    this.getScheduleDotList = getScheduleDotList;
    this.getHolidayDotList = getHolidayDotList;
    this.getScheduleList = getScheduleList;
    this.getHolidayList = getHolidayList;
    this.eventsDispatcher = eventsDispatcher;
    this.getScheduleNewsCount = getScheduleNewsCount;
    this.teamRepository = teamRepository;
  }

  @Override
  public ScheduleMainAndroidViewModel create(SavedStateHandle arg0) {
    // Every get() runs at creation time. Whether a view model receives shared or new dependency
    // objects therefore depends on how each type is scoped in the Dagger component.
    return new ScheduleMainAndroidViewModel(getScheduleDotList.get(), getHolidayDotList.get(), getScheduleList.get(), getHolidayList.get(), eventsDispatcher.get(), getScheduleNewsCount.get(), teamRepository.get());
  }
}
