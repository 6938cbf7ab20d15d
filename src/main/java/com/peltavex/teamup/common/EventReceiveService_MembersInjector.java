/*
 * Fills the ten injected fields of EventReceiveService from providers. The constructor or create
 * stores one provider per field. injectMembers asks each provider for an instance and passes it to
 * a static setter that writes the package-private field directly; the static setters can also be
 * called one by one. The service's onCreate reads mConfigPref, so injectMembers must have run on
 * the instance before then.
 */
package com.peltavex.teamup.common;

import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.preference.ConfigPreferences;
import com.peltavex.teamup.domain.GetTeamTree;
import com.peltavex.teamup.domain.GetTeamTreeChange;
import com.peltavex.teamup.domain.GetTeams;
import com.peltavex.teamup.domain.GetTeamsRefresh;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EventReceiveService_MembersInjector implements MembersInjector<EventReceiveService> {
  /**
   * One provider per injected field, kept as a provider so each injection asks it for an instance
   * instead of reusing one captured here.
   */
  private final Provider<EventHandler> eventHandlerProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<GetTeams> getTeamsProvider;

  private final Provider<GetTeamTree> getTeamTreeProvider;

  private final Provider<GetTeamTreeChange> getTeamTreeChangeProvider;

  private final Provider<GetTeamsRefresh> getTeamsRefreshProvider;

  private final Provider<EstDatabase> mDatabaseProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  private final Provider<ConfigPreferences> mConfigPrefProvider;

  public EventReceiveService_MembersInjector(Provider<EventHandler> eventHandlerProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<GetTeams> getTeamsProvider, Provider<GetTeamTree> getTeamTreeProvider,
      Provider<GetTeamTreeChange> getTeamTreeChangeProvider,
      Provider<GetTeamsRefresh> getTeamsRefreshProvider, Provider<EstDatabase> mDatabaseProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<ConfigPreferences> mConfigPrefProvider) {
    // Only stores the providers; none is called until injectMembers, so a null provider fails only
    // at that point.
    this.eventHandlerProvider = eventHandlerProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.getTeamsProvider = getTeamsProvider;
    this.getTeamTreeProvider = getTeamTreeProvider;
    this.getTeamTreeChangeProvider = getTeamTreeChangeProvider;
    this.getTeamsRefreshProvider = getTeamsRefreshProvider;
    this.mDatabaseProvider = mDatabaseProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
    this.mConfigPrefProvider = mConfigPrefProvider;
  }

  /**
   * Same as the constructor, with the same argument order.
   */
  public static MembersInjector<EventReceiveService> create(
      Provider<EventHandler> eventHandlerProvider, Provider<TeamRepository> teamRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<GetTeams> getTeamsProvider, Provider<GetTeamTree> getTeamTreeProvider,
      Provider<GetTeamTreeChange> getTeamTreeChangeProvider,
      Provider<GetTeamsRefresh> getTeamsRefreshProvider, Provider<EstDatabase> mDatabaseProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<ConfigPreferences> mConfigPrefProvider) {
    return new EventReceiveService_MembersInjector(eventHandlerProvider, teamRepositoryProvider, myProfileRepositoryProvider, getTeamsProvider, getTeamTreeProvider, getTeamTreeChangeProvider, getTeamsRefreshProvider, mDatabaseProvider, eventsDispatcherProvider, mConfigPrefProvider);
  }

  /**
   * Calls get() on every provider once, in this order, and writes each result into the matching
   * field; a provider that throws leaves the fields after it unset.
   */
  @Override
  public void injectMembers(EventReceiveService instance) {
    injectEventHandler(instance, eventHandlerProvider.get());
    injectTeamRepository(instance, teamRepositoryProvider.get());
    injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
    injectGetTeams(instance, getTeamsProvider.get());
    injectGetTeamTree(instance, getTeamTreeProvider.get());
    injectGetTeamTreeChange(instance, getTeamTreeChangeProvider.get());
    injectGetTeamsRefresh(instance, getTeamsRefreshProvider.get());
    injectMDatabase(instance, mDatabaseProvider.get());
    injectEventsDispatcher(instance, eventsDispatcherProvider.get());
    injectMConfigPref(instance, mConfigPrefProvider.get());
  }

  /**
   * The annotation names the field each setter writes; the direct assignment works because the
   * field is package-private in this same package.
   */
  @InjectedFieldSignature("com.peltavex.teamup.common.EventReceiveService.eventHandler")
  public static void injectEventHandler(EventReceiveService instance, EventHandler eventHandler) {
    instance.eventHandler = eventHandler;
  }

  @InjectedFieldSignature("com.peltavex.teamup.common.EventReceiveService.teamRepository")
  public static void injectTeamRepository(EventReceiveService instance,
      TeamRepository teamRepository) {
    instance.teamRepository = teamRepository;
  }

  /**
   * myProfileRepository serves both isSelf and the profile refresh chains in the service.
   */
  @InjectedFieldSignature("com.peltavex.teamup.common.EventReceiveService.myProfileRepository")
  public static void injectMyProfileRepository(EventReceiveService instance,
      MyProfileRepository myProfileRepository) {
    instance.myProfileRepository = myProfileRepository;
  }

  /**
   * getTeams reloads the team list at the end of the exit and block chains.
   */
  @InjectedFieldSignature("com.peltavex.teamup.common.EventReceiveService.getTeams")
  public static void injectGetTeams(EventReceiveService instance, GetTeams getTeams) {
    instance.getTeams = getTeams;
  }

  /**
   * getTeamTree fetches the whole organization tree when no timestamp is stored.
   */
  @InjectedFieldSignature("com.peltavex.teamup.common.EventReceiveService.getTeamTree")
  public static void injectGetTeamTree(EventReceiveService instance, GetTeamTree getTeamTree) {
    instance.getTeamTree = getTeamTree;
  }

  /**
   * getTeamTreeChange pulls only tree changes when a stored timestamp exists.
   */
  @InjectedFieldSignature("com.peltavex.teamup.common.EventReceiveService.getTeamTreeChange")
  public static void injectGetTeamTreeChange(EventReceiveService instance,
      GetTeamTreeChange getTeamTreeChange) {
    instance.getTeamTreeChange = getTeamTreeChange;
  }

  /**
   * getTeamsRefresh refreshes one team before the block chain reloads the list.
   */
  @InjectedFieldSignature("com.peltavex.teamup.common.EventReceiveService.getTeamsRefresh")
  public static void injectGetTeamsRefresh(EventReceiveService instance,
      GetTeamsRefresh getTeamsRefresh) {
    instance.getTeamsRefresh = getTeamsRefresh;
  }

  /**
   * mDatabase is read in updateTeam to choose between a full tree fetch and a change fetch.
   */
  @InjectedFieldSignature("com.peltavex.teamup.common.EventReceiveService.mDatabase")
  public static void injectMDatabase(EventReceiveService instance, EstDatabase mDatabase) {
    instance.mDatabase = mDatabase;
  }

  /**
   * eventsDispatcher receives every event the service does not hand to EventHandler.
   */
  @InjectedFieldSignature("com.peltavex.teamup.common.EventReceiveService.eventsDispatcher")
  public static void injectEventsDispatcher(EventReceiveService instance,
      EventsDispatcher eventsDispatcher) {
    instance.eventsDispatcher = eventsDispatcher;
  }

  /**
   * mConfigPref supplies the poll timeouts read in onCreate.
   */
  @InjectedFieldSignature("com.peltavex.teamup.common.EventReceiveService.mConfigPref")
  public static void injectMConfigPref(EventReceiveService instance,
      ConfigPreferences mConfigPref) {
    instance.mConfigPref = mConfigPref;
  }
}
