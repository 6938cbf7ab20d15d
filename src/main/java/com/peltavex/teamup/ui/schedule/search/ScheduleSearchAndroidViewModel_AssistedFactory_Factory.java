/*
 * Supplies the schedule-search assisted factory to Dagger. The component calls create with the
 * SearchSchedule Provider. Each get call then passes that Provider, unresolved, to newInstance,
 * which produces a new assisted factory.
 */
package com.peltavex.teamup.ui.schedule.search;

import com.peltavex.teamup.domain.schedule.usecase.SearchSchedule;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScheduleSearchAndroidViewModel_AssistedFactory_Factory implements Factory<ScheduleSearchAndroidViewModel_AssistedFactory> {
  private final Provider<SearchSchedule> searchScheduleProvider;

  public ScheduleSearchAndroidViewModel_AssistedFactory_Factory(
      Provider<SearchSchedule> searchScheduleProvider) {
    this.searchScheduleProvider = searchScheduleProvider;
  }

  // Nothing is cached here. Two get calls give two distinct assisted factories that share one
  // Provider.
  @Override
  public ScheduleSearchAndroidViewModel_AssistedFactory get() {
    return newInstance(searchScheduleProvider);
  }

  public static ScheduleSearchAndroidViewModel_AssistedFactory_Factory create(
      Provider<SearchSchedule> searchScheduleProvider) {
    return new ScheduleSearchAndroidViewModel_AssistedFactory_Factory(searchScheduleProvider);
  }

  // This is the direct construction path, and get uses it too, so the two stay in step.
  public static ScheduleSearchAndroidViewModel_AssistedFactory newInstance(
      Provider<SearchSchedule> searchSchedule) {
    return new ScheduleSearchAndroidViewModel_AssistedFactory(searchSchedule);
  }
}
