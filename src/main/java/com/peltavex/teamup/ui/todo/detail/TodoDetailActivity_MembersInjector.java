package com.peltavex.teamup.ui.todo.detail;

import com.peltavex.teamup.domain.ShowPeople;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodoDetailActivity_MembersInjector implements MembersInjector<TodoDetailActivity> {
  private final Provider<ShowPeople> showPeopleProvider;

  public TodoDetailActivity_MembersInjector(Provider<ShowPeople> showPeopleProvider) {
    this.showPeopleProvider = showPeopleProvider;
  }

  public static MembersInjector<TodoDetailActivity> create(Provider<ShowPeople> showPeopleProvider) {
    return new TodoDetailActivity_MembersInjector(showPeopleProvider);
  }

  @Override
  public void injectMembers(TodoDetailActivity instance) {
    // Each injection calls get again, so whether activities share one ShowPeople depends on the
    // provider.
    injectShowPeople(instance, showPeopleProvider.get());
  }

  public static void injectShowPeople(TodoDetailActivity instance, ShowPeople showPeople) {
    instance.showPeople = showPeople;
  }
}
