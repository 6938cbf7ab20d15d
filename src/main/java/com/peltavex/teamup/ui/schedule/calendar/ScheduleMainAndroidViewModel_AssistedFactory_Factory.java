/*
 * Dagger factory that supplies ScheduleMainAndroidViewModel_AssistedFactory objects. It holds
 * seven Provider references for the view model's dependencies. Its get method delegates to
 * newInstance, which passes those same Provider objects, not resolved values, into the assisted
 * factory's constructor. The static create method wraps a set of providers in this factory, and
 * newInstance builds the assisted factory directly without a Factory instance. Nothing here calls
 * Provider.get, so no dependency is resolved until the assisted factory itself creates a view
 * model.
 */
package com.peltavex.teamup.ui.schedule.calendar;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.domain.schedule.usecase.GetHolidayDotList;
import com.peltavex.teamup.domain.schedule.usecase.GetHolidayList;
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleDotList;
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleList;
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleNewsCount;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleMainAndroidViewModel_AssistedFactory_Factory implements Factory<ScheduleMainAndroidViewModel_AssistedFactory> {
  private final Provider<GetScheduleDotList> getScheduleDotListProvider;

  private final Provider<GetHolidayDotList> getHolidayDotListProvider;

  private final Provider<GetScheduleList> getScheduleListProvider;

  private final Provider<GetHolidayList> getHolidayListProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  private final Provider<GetScheduleNewsCount> getScheduleNewsCountProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  /**
   * Keeps the providers in the order the assisted factory's constructor expects, and get relies on
   * that order when forwarding them.
   */
  public ScheduleMainAndroidViewModel_AssistedFactory_Factory(
      Provider<GetScheduleDotList> getScheduleDotListProvider,
      Provider<GetHolidayDotList> getHolidayDotListProvider,
      Provider<GetScheduleList> getScheduleListProvider,
      Provider<GetHolidayList> getHolidayListProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<GetScheduleNewsCount> getScheduleNewsCountProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    this.getScheduleDotListProvider = getScheduleDotListProvider;
    this.getHolidayDotListProvider = getHolidayDotListProvider;
    this.getScheduleListProvider = getScheduleListProvider;
    this.getHolidayListProvider = getHolidayListProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
    this.getScheduleNewsCountProvider = getScheduleNewsCountProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  /**
   * Returns a new assisted factory on every call. This class caches nothing, so any reuse must
   * come from scoping applied by the component.
   */
  @Override
  public ScheduleMainAndroidViewModel_AssistedFactory get() {
    return newInstance(getScheduleDotListProvider, getHolidayDotListProvider, getScheduleListProvider, getHolidayListProvider, eventsDispatcherProvider, getScheduleNewsCountProvider, teamRepositoryProvider);
  }

  /**
   * Static entry point for obtaining this factory. It only wraps the arguments and checks none of
   * them, so a null provider shows up later, when the assisted factory calls get on it.
   */
  public static ScheduleMainAndroidViewModel_AssistedFactory_Factory create(
      Provider<GetScheduleDotList> getScheduleDotListProvider,
      Provider<GetHolidayDotList> getHolidayDotListProvider,
      Provider<GetScheduleList> getScheduleListProvider,
      Provider<GetHolidayList> getHolidayListProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<GetScheduleNewsCount> getScheduleNewsCountProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    return new ScheduleMainAndroidViewModel_AssistedFactory_Factory(getScheduleDotListProvider, getHolidayDotListProvider, getScheduleListProvider, getHolidayListProvider, eventsDispatcherProvider, getScheduleNewsCountProvider, teamRepositoryProvider);
  }

  /**
   * Builds the assisted factory from providers the caller supplies, bypassing this class's fields.
   * Because get routes through here, both paths construct the assisted factory in the same way.
   */
  public static ScheduleMainAndroidViewModel_AssistedFactory newInstance(
      Provider<GetScheduleDotList> getScheduleDotList,
      Provider<GetHolidayDotList> getHolidayDotList, Provider<GetScheduleList> getScheduleList,
      Provider<GetHolidayList> getHolidayList, Provider<EventsDispatcher> eventsDispatcher,
      Provider<GetScheduleNewsCount> getScheduleNewsCount,
      Provider<TeamRepository> teamRepository) {
    return new ScheduleMainAndroidViewModel_AssistedFactory(getScheduleDotList, getHolidayDotList, getScheduleList, getHolidayList, eventsDispatcher, getScheduleNewsCount, teamRepository);
  }
}
