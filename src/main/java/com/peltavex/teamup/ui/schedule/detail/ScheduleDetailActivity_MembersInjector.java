/*
 * Sets the showPeople field of ScheduleDetailActivity from a Provider<ShowPeople>. injectMembers
 * resolves the provider once per call and hands the value to injectShowPeople. injectShowPeople
 * assigns the field directly, so that field cannot be private and must be reachable from this
 * package.
 */
package com.peltavex.teamup.ui.schedule.detail;

import com.peltavex.teamup.domain.ShowPeople;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleDetailActivity_MembersInjector implements MembersInjector<ScheduleDetailActivity> {
  private final Provider<ShowPeople> showPeopleProvider;

  public ScheduleDetailActivity_MembersInjector(Provider<ShowPeople> showPeopleProvider) {
    this.showPeopleProvider = showPeopleProvider;
  }

  public static MembersInjector<ScheduleDetailActivity> create(
      Provider<ShowPeople> showPeopleProvider) {
    return new ScheduleDetailActivity_MembersInjector(showPeopleProvider);
  }

  @Override
  public void injectMembers(ScheduleDetailActivity instance) {
    injectShowPeople(instance, showPeopleProvider.get());
  }

  public static void injectShowPeople(ScheduleDetailActivity instance, ShowPeople showPeople) {
    instance.showPeople = showPeople;
  }
}
