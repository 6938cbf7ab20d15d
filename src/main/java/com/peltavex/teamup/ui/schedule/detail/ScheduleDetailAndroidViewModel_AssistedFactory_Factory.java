/*
 * Dagger factory that produces ScheduleDetailAndroidViewModel_AssistedFactory objects. It stores
 * five Provider references. In get, it forwards them unchanged through newInstance, so the
 * assisted factory receives providers rather than resolved dependencies. The static create and
 * newInstance methods build this factory or the assisted factory directly from providers the
 * caller supplies.
 */
package com.peltavex.teamup.ui.schedule.detail;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.data.model.schedule.ScheduleEventMapper;
import com.peltavex.teamup.domain.schedule.usecase.DeleteSchedule;
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleDetail;
import com.peltavex.teamup.repository.MyProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleDetailAndroidViewModel_AssistedFactory_Factory implements Factory<ScheduleDetailAndroidViewModel_AssistedFactory> {
  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  private final Provider<ScheduleEventMapper> eventMapperProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<GetScheduleDetail> getScheduleDetailProvider;

  private final Provider<DeleteSchedule> deleteScheduleProvider;

  /**
   * Field order mirrors the assisted factory's constructor parameters, and get depends on that
   * order when forwarding.
   */
  public ScheduleDetailAndroidViewModel_AssistedFactory_Factory(
      Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<ScheduleEventMapper> eventMapperProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<GetScheduleDetail> getScheduleDetailProvider,
      Provider<DeleteSchedule> deleteScheduleProvider) {
    this.eventsDispatcherProvider = eventsDispatcherProvider;
    this.eventMapperProvider = eventMapperProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.getScheduleDetailProvider = getScheduleDetailProvider;
    this.deleteScheduleProvider = deleteScheduleProvider;
  }

  /**
   * Builds a new assisted factory on each call without caching, so any reuse comes from the
   * component's scoping.
   */
  @Override
  public ScheduleDetailAndroidViewModel_AssistedFactory get() {
    return newInstance(eventsDispatcherProvider, eventMapperProvider, myProfileRepositoryProvider, getScheduleDetailProvider, deleteScheduleProvider);
  }

  /**
   * Only wraps the given providers and checks none of them, so a missing one fails only when a
   * view model is created.
   */
  public static ScheduleDetailAndroidViewModel_AssistedFactory_Factory create(
      Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<ScheduleEventMapper> eventMapperProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<GetScheduleDetail> getScheduleDetailProvider,
      Provider<DeleteSchedule> deleteScheduleProvider) {
    return new ScheduleDetailAndroidViewModel_AssistedFactory_Factory(eventsDispatcherProvider, eventMapperProvider, myProfileRepositoryProvider, getScheduleDetailProvider, deleteScheduleProvider);
  }

  /**
   * Shared construction path. get calls this with its own fields, so both routes yield equivalent
   * assisted factories.
   */
  public static ScheduleDetailAndroidViewModel_AssistedFactory newInstance(
      Provider<EventsDispatcher> eventsDispatcher, Provider<ScheduleEventMapper> eventMapper,
      Provider<MyProfileRepository> myProfileRepository,
      Provider<GetScheduleDetail> getScheduleDetail, Provider<DeleteSchedule> deleteSchedule) {
    return new ScheduleDetailAndroidViewModel_AssistedFactory(eventsDispatcher, eventMapper, myProfileRepository, getScheduleDetail, deleteSchedule);
  }
}
