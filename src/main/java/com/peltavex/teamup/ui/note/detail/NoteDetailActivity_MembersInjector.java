/*
 * Fills the injected fields of a NoteDetailActivity. injectMembers asks each of its five providers
 * for a value and stores it through the matching static setter, which writes directly to the
 * activity's field, so those fields must be visible from this package. The static setters can also
 * be called on their own to set a single field.
 */
package com.peltavex.teamup.ui.note.detail;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.domain.ShowPeople;
import com.peltavex.teamup.domain.mapper.VoteMapper;
import com.peltavex.teamup.fileinterceptor.OpenFileInterceptorImpl;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteDetailActivity_MembersInjector implements MembersInjector<NoteDetailActivity> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<VoteMapper> voteMapperProvider;

  private final Provider<ShowPeople> showPeopleProvider;

  private final Provider<OpenFileInterceptorImpl> openFileInterceptorProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  /**
   * Providers are stored unresolved; no value is fetched until injectMembers runs.
   */
  public NoteDetailActivity_MembersInjector(Provider<TeamRepository> teamRepositoryProvider,
      Provider<VoteMapper> voteMapperProvider, Provider<ShowPeople> showPeopleProvider,
      Provider<OpenFileInterceptorImpl> openFileInterceptorProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.voteMapperProvider = voteMapperProvider;
    this.showPeopleProvider = showPeopleProvider;
    this.openFileInterceptorProvider = openFileInterceptorProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
  }

  /**
   * Static shortcut to the constructor, taking the same arguments in the same order.
   */
  public static MembersInjector<NoteDetailActivity> create(
      Provider<TeamRepository> teamRepositoryProvider, Provider<VoteMapper> voteMapperProvider,
      Provider<ShowPeople> showPeopleProvider,
      Provider<OpenFileInterceptorImpl> openFileInterceptorProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    return new NoteDetailActivity_MembersInjector(teamRepositoryProvider, voteMapperProvider,
        showPeopleProvider, openFileInterceptorProvider, eventsDispatcherProvider);
  }

  /**
   * Each call resolves all five providers again, so whether the activity shares instances with
   * other objects depends on how the providers are scoped, not on this class; fields are assigned
   * in a fixed order, from the team repository to the events dispatcher.
   */
  @Override
  public void injectMembers(NoteDetailActivity instance) {
    injectTeamRepository(instance, teamRepositoryProvider.get());
    injectVoteMapper(instance, voteMapperProvider.get());
    injectShowPeople(instance, showPeopleProvider.get());
    injectOpenFileInterceptor(instance, openFileInterceptorProvider.get());
    injectEventsDispatcher(instance, eventsDispatcherProvider.get());
  }

  /**
   * No null check is made; whatever value is passed, null included, replaces the field.
   */
  public static void injectTeamRepository(NoteDetailActivity instance,
      TeamRepository teamRepository) {
    instance.teamRepository = teamRepository;
  }

  public static void injectVoteMapper(NoteDetailActivity instance, VoteMapper voteMapper) {
    instance.voteMapper = voteMapper;
  }

  public static void injectShowPeople(NoteDetailActivity instance, ShowPeople showPeople) {
    instance.showPeople = showPeople;
  }

  public static void injectOpenFileInterceptor(NoteDetailActivity instance,
      OpenFileInterceptorImpl openFileInterceptor) {
    instance.openFileInterceptor = openFileInterceptor;
  }

  public static void injectEventsDispatcher(NoteDetailActivity instance,
      EventsDispatcher eventsDispatcher) {
    instance.eventsDispatcher = eventsDispatcher;
  }
}
