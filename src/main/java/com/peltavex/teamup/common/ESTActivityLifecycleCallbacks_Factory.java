/*
 * Builds ESTActivityLifecycleCallbacks objects for dagger. It creates each one with the
 * no-argument constructor, then sets four fields through
 * ESTActivityLifecycleCallbacks_MembersInjector. Each call to get() yields a new object.
 */
package com.peltavex.teamup.common;

import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.GetTeamTreeChange;
import com.peltavex.teamup.domain.GetTeams;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The four providers come in through create() and are kept for every get() call.
 */
public final class ESTActivityLifecycleCallbacks_Factory implements Factory<ESTActivityLifecycleCallbacks> {
  private final Provider<EstSharedPreference> _estSharedPreferenceProvider;

  private final Provider<GetTeams> _getTeamsProvider;

  private final Provider<GetTeamTreeChange> _getTeamTreeChangeProvider;

  private final Provider<EventsDispatcher> _eventsDispatcherProvider;

  public ESTActivityLifecycleCallbacks_Factory(Provider<EstSharedPreference> _estSharedPreferenceProvider,
      Provider<GetTeams> _getTeamsProvider, Provider<GetTeamTreeChange> _getTeamTreeChangeProvider,
      Provider<EventsDispatcher> _eventsDispatcherProvider) {
    this._estSharedPreferenceProvider = _estSharedPreferenceProvider;
    this._getTeamsProvider = _getTeamsProvider;
    this._getTeamTreeChangeProvider = _getTeamTreeChangeProvider;
    this._eventsDispatcherProvider = _eventsDispatcherProvider;
  }

  @Override
  public ESTActivityLifecycleCallbacks get() {
    ESTActivityLifecycleCallbacks instance = newInstance();
    // Unlike EventHandler_Factory, this passes the Provider objects themselves and does not call
    // get() on them. The callbacks object therefore receives providers, not resolved dependencies,
    // and nothing is resolved while it is being built.
    ESTActivityLifecycleCallbacks_MembersInjector.inject_estSharedPreference(instance, _estSharedPreferenceProvider);
    ESTActivityLifecycleCallbacks_MembersInjector.inject_getTeams(instance, _getTeamsProvider);
    ESTActivityLifecycleCallbacks_MembersInjector.inject_getTeamTreeChange(instance, _getTeamTreeChangeProvider);
    ESTActivityLifecycleCallbacks_MembersInjector.inject_eventsDispatcher(instance, _eventsDispatcherProvider);
    return instance;
  }

  public static ESTActivityLifecycleCallbacks_Factory create(
      Provider<EstSharedPreference> _estSharedPreferenceProvider, Provider<GetTeams> _getTeamsProvider,
      Provider<GetTeamTreeChange> _getTeamTreeChangeProvider, Provider<EventsDispatcher> _eventsDispatcherProvider) {
    // A new factory is made on each call, bound to the given providers.
    return new ESTActivityLifecycleCallbacks_Factory(_estSharedPreferenceProvider, _getTeamsProvider, _getTeamTreeChangeProvider, _eventsDispatcherProvider);
  }

  /**
   * The returned object has no fields set. Callers using it directly must inject the fields
   * themselves, or the four fields stay unset.
   */
  public static ESTActivityLifecycleCallbacks newInstance() {
    return new ESTActivityLifecycleCallbacks();
  }
}
