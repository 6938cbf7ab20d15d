/*
 * Creates ScheduleDetailAndroidViewModel instances for the androidx Hilt ViewModel support. Five
 * dependencies arrive as Providers when Dagger builds this factory, and create resolves each one
 * only when a view model is requested. Unlike the calendar view model's factory, this one forwards
 * the SavedStateHandle as the view model's first constructor argument, so state saved for the
 * screen reaches the view model.
 */
package com.peltavex.teamup.ui.schedule.detail;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.data.model.schedule.ScheduleEventMapper;
import com.peltavex.teamup.domain.schedule.usecase.DeleteSchedule;
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleDetail;
import com.peltavex.teamup.repository.MyProfileRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ScheduleDetailAndroidViewModel_AssistedFactory implements ViewModelAssistedFactory<ScheduleDetailAndroidViewModel> {
  private final Provider<EventsDispatcher> eventsDispatcher;

  private final Provider<ScheduleEventMapper> eventMapper;

  private final Provider<MyProfileRepository> myProfileRepository;

  private final Provider<GetScheduleDetail> getScheduleDetail;

  private final Provider<DeleteSchedule> deleteSchedule;

  @Inject
  ScheduleDetailAndroidViewModel_AssistedFactory(Provider<EventsDispatcher> eventsDispatcher,
      Provider<ScheduleEventMapper> eventMapper,
      Provider<MyProfileRepository> myProfileRepository,
      Provider<GetScheduleDetail> getScheduleDetail, Provider<DeleteSchedule> deleteSchedule) {
    this.eventsDispatcher = eventsDispatcher;
    this.eventMapper = eventMapper;
    this.myProfileRepository = myProfileRepository;
    this.getScheduleDetail = getScheduleDetail;
    this.deleteSchedule = deleteSchedule;
  }

  @Override
  public ScheduleDetailAndroidViewModel create(SavedStateHandle arg0) {
    // A fresh get() on every provider per call means each view model shares dependencies only as
    // far as the component's scoping allows.
    return new ScheduleDetailAndroidViewModel(arg0, eventsDispatcher.get(), eventMapper.get(), myProfileRepository.get(), getScheduleDetail.get(), deleteSchedule.get());
  }
}
