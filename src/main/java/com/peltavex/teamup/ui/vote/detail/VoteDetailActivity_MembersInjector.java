/*
 * Fills the three injectable fields of a VoteDetailActivity: the people-display use case, the
 * events dispatcher and the storage-permission helper. The constructor and create only store
 * providers. injectMembers then resolves each provider and passes the value to a static setter
 * that assigns the field directly, so those fields need at least package visibility.
 */
package com.peltavex.teamup.ui.vote.detail;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.domain.ShowPeople;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoteDetailActivity_MembersInjector implements MembersInjector<VoteDetailActivity> {
  /**
   * Providers stay unresolved until injectMembers runs, so building the injector fetches no
   * dependency.
   */
  private final Provider<ShowPeople> showPeopleProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  private final Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider;

  public VoteDetailActivity_MembersInjector(Provider<ShowPeople> showPeopleProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    this.showPeopleProvider = showPeopleProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
    this.checkAndRequestExternalStoragePermissionProvider = checkAndRequestExternalStoragePermissionProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same three providers in the same order.
   */
  public static MembersInjector<VoteDetailActivity> create(
      Provider<ShowPeople> showPeopleProvider, Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    return new VoteDetailActivity_MembersInjector(showPeopleProvider, eventsDispatcherProvider, checkAndRequestExternalStoragePermissionProvider);
  }

  @Override
  public void injectMembers(VoteDetailActivity instance) {
    // Each injection asks the providers again, so this injector keeps nothing from one activity
    // for the next.
    injectShowPeople(instance, showPeopleProvider.get());
    injectEventsDispatcher(instance, eventsDispatcherProvider.get());
    injectCheckAndRequestExternalStoragePermission(instance, checkAndRequestExternalStoragePermissionProvider.get());
  }

  /**
   * The static setters can also be called alone, to assign one field from a value already in hand
   * without going through the providers.
   */
  public static void injectShowPeople(VoteDetailActivity instance, ShowPeople showPeople) {
    instance.showPeople = showPeople;
  }

  public static void injectEventsDispatcher(VoteDetailActivity instance,
      EventsDispatcher eventsDispatcher) {
    instance.eventsDispatcher = eventsDispatcher;
  }

  public static void injectCheckAndRequestExternalStoragePermission(VoteDetailActivity instance,
      CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission) {
    instance.checkAndRequestExternalStoragePermission = checkAndRequestExternalStoragePermission;
  }
}
