/*
 * Sets the four dependency fields of an ESTActivityLifecycleCallbacks object. The same static
 * setters serve injectMembers and ESTActivityLifecycleCallbacks_Factory.get(). Each setter stores
 * a Provider rather than a resolved value, so nothing is created during injection.
 */
package com.peltavex.teamup.common;

import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.GetTeamTreeChange;
import com.peltavex.teamup.domain.GetTeams;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The providers passed to create() are kept and reused for every object given to injectMembers.
 */
public final class ESTActivityLifecycleCallbacks_MembersInjector implements MembersInjector<ESTActivityLifecycleCallbacks> {
  private final Provider<EstSharedPreference> _estSharedPreferenceProvider;

  private final Provider<GetTeams> _getTeamsProvider;

  private final Provider<GetTeamTreeChange> _getTeamTreeChangeProvider;

  private final Provider<EventsDispatcher> _eventsDispatcherProvider;

  public ESTActivityLifecycleCallbacks_MembersInjector(
      Provider<EstSharedPreference> _estSharedPreferenceProvider, Provider<GetTeams> _getTeamsProvider,
      Provider<GetTeamTreeChange> _getTeamTreeChangeProvider,
      Provider<EventsDispatcher> _eventsDispatcherProvider) {
    this._estSharedPreferenceProvider = _estSharedPreferenceProvider;
    this._getTeamsProvider = _getTeamsProvider;
    this._getTeamTreeChangeProvider = _getTeamTreeChangeProvider;
    this._eventsDispatcherProvider = _eventsDispatcherProvider;
  }

  public static MembersInjector<ESTActivityLifecycleCallbacks> create(
      Provider<EstSharedPreference> _estSharedPreferenceProvider, Provider<GetTeams> _getTeamsProvider,
      Provider<GetTeamTreeChange> _getTeamTreeChangeProvider,
      Provider<EventsDispatcher> _eventsDispatcherProvider) {
    return new ESTActivityLifecycleCallbacks_MembersInjector(_estSharedPreferenceProvider, _getTeamsProvider, _getTeamTreeChangeProvider, _eventsDispatcherProvider);
  }

  @Override
  public void injectMembers(ESTActivityLifecycleCallbacks instance) {
    // Fields are set in a fixed order: preference, GetTeams, GetTeamTreeChange, then
    // EventsDispatcher. Since no provider is resolved here, the order has no effect on when
    // dependencies are created.
    inject_estSharedPreference(instance, _estSharedPreferenceProvider);
    inject_getTeams(instance, _getTeamsProvider);
    inject_getTeamTreeChange(instance, _getTeamTreeChangeProvider);
    inject_eventsDispatcher(instance, _eventsDispatcherProvider);
  }

  /**
   * This writes the field directly, so the field must be visible to this class in the same
   * package. It would stop compiling if the field were made private.
   */
  public static void inject_estSharedPreference(ESTActivityLifecycleCallbacks instance,
      Provider<EstSharedPreference> __estSharedPreference) {
    instance._estSharedPreference = __estSharedPreference;
  }

  /**
   * The same direct field write applies; the Provider is stored as given.
   */
  public static void inject_getTeams(ESTActivityLifecycleCallbacks instance,
      Provider<GetTeams> __getTeams) {
    instance._getTeams = __getTeams;
  }

  public static void inject_getTeamTreeChange(ESTActivityLifecycleCallbacks instance,
      Provider<GetTeamTreeChange> __getTeamTreeChange) {
    instance._getTeamTreeChange = __getTeamTreeChange;
  }

  /**
   * A later call replaces any provider stored earlier in this field.
   */
  public static void inject_eventsDispatcher(ESTActivityLifecycleCallbacks instance,
      Provider<EventsDispatcher> __eventsDispatcher) {
    instance._eventsDispatcher = __eventsDispatcher;
  }
}
