/*
 * Fills ten dependency fields of a TimeLineUserMainActivity from ten javax.inject Provider
 * objects. The providers are captured once, through create or the constructor, and then reused for
 * every activity passed to injectMembers. Each injectMembers call asks every provider for a value
 * with get() and hands that value to a matching static setter, which writes the activity field
 * directly. The static setters can also be called on their own to set or replace a single field.
 * Whether get() returns a new object or a shared one is decided by each Provider, not by this
 * class.
 */
package com.peltavex.teamup.ui.timeline.user;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.GetFeedSimplesByFeedInfoList;
import com.peltavex.teamup.domain.GetFeedsByUser;
import com.peltavex.teamup.domain.ShowBookmarkAlertIfPossible;
import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimeLineUserMainActivity_MembersInjector implements MembersInjector<TimeLineUserMainActivity> {
  // Each Provider field is read only inside injectMembers, so values are fetched at injection
  // time, once per injected activity, never at construction.
  private final Provider<RestApi> restApiProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<GetFeedsByUser> getFeedsByUserProvider;

  private final Provider<GetFeedSimplesByFeedInfoList> getFeedSimplesByFeedInfoListProvider;

  private final Provider<EstDatabase> mDatabaseProvider;

  private final Provider<EstSharedPreference> mSharedPrefProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  private final Provider<ShowBookmarkAlertIfPossible> showBookmarkAlertIfPossibleProvider;

  // Only stores the providers; no get() is called here, so building the injector resolves no
  // dependencies.
  public TimeLineUserMainActivity_MembersInjector(
      Provider<RestApi> restApiProvider, Provider<FeedRepository> feedRepositoryProvider,
      Provider<GetFeedsByUser> getFeedsByUserProvider,
      Provider<GetFeedSimplesByFeedInfoList> getFeedSimplesByFeedInfoListProvider,
      Provider<EstDatabase> mDatabaseProvider, Provider<EstSharedPreference> mSharedPrefProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<ShowBookmarkAlertIfPossible> showBookmarkAlertIfPossibleProvider) {
    this.restApiProvider = restApiProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.getFeedsByUserProvider = getFeedsByUserProvider;
    this.getFeedSimplesByFeedInfoListProvider = getFeedSimplesByFeedInfoListProvider;
    this.mDatabaseProvider = mDatabaseProvider;
    this.mSharedPrefProvider = mSharedPrefProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
    this.showBookmarkAlertIfPossibleProvider = showBookmarkAlertIfPossibleProvider;
  }

  // Static factory that forwards its ten arguments to the constructor in the same order and
  // returns the injector typed as the MembersInjector interface, so callers depend only on that
  // contract.
  public static MembersInjector<TimeLineUserMainActivity> create(
      Provider<RestApi> restApiProvider, Provider<FeedRepository> feedRepositoryProvider,
      Provider<GetFeedsByUser> getFeedsByUserProvider,
      Provider<GetFeedSimplesByFeedInfoList> getFeedSimplesByFeedInfoListProvider,
      Provider<EstDatabase> mDatabaseProvider, Provider<EstSharedPreference> mSharedPrefProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<ShowBookmarkAlertIfPossible> showBookmarkAlertIfPossibleProvider) {
    return new TimeLineUserMainActivity_MembersInjector(restApiProvider, feedRepositoryProvider, getFeedsByUserProvider, getFeedSimplesByFeedInfoListProvider, mDatabaseProvider, mSharedPrefProvider, teamRepositoryProvider, myProfileRepositoryProvider, eventsDispatcherProvider, showBookmarkAlertIfPossibleProvider);
  }

  // Assigns the fields in a fixed order, restApi first and showBookmarkAlertIfPossible last; if a
  // get() throws, the earlier fields stay set and the later ones stay untouched. A null instance
  // fails at the first setter with a NullPointerException, after restApiProvider.get() has already
  // run.
  @Override
  public void injectMembers(TimeLineUserMainActivity instance) {
    injectRestApi(instance, restApiProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectGetFeedsByUser(instance, getFeedsByUserProvider.get());
    injectGetFeedSimplesByFeedInfoList(instance, getFeedSimplesByFeedInfoListProvider.get());
    injectMDatabase(instance, mDatabaseProvider.get());
    injectMSharedPref(instance, mSharedPrefProvider.get());
    injectTeamRepository(instance, teamRepositoryProvider.get());
    injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
    injectEventsDispatcher(instance, eventsDispatcherProvider.get());
    injectShowBookmarkAlertIfPossible(instance, showBookmarkAlertIfPossibleProvider.get());
  }

  // Writes straight to the activity field, so that field must be visible from this package and not
  // private; the same holds for every setter below.
  public static void injectRestApi(TimeLineUserMainActivity instance, RestApi restApi) {
    instance.restApi = restApi;
  }

  public static void injectFeedRepository(TimeLineUserMainActivity instance,
      FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }

  public static void injectGetFeedsByUser(TimeLineUserMainActivity instance,
      GetFeedsByUser getFeedsByUser) {
    instance.getFeedsByUser = getFeedsByUser;
  }

  public static void injectGetFeedSimplesByFeedInfoList(TimeLineUserMainActivity instance,
      GetFeedSimplesByFeedInfoList getFeedSimplesByFeedInfoList) {
    instance.getFeedSimplesByFeedInfoList = getFeedSimplesByFeedInfoList;
  }

  // Overwrites whatever the field held, so calling it after injectMembers replaces the injected
  // database for that activity.
  public static void injectMDatabase(TimeLineUserMainActivity instance, EstDatabase mDatabase) {
    instance.mDatabase = mDatabase;
  }

  public static void injectMSharedPref(TimeLineUserMainActivity instance,
      EstSharedPreference mSharedPref) {
    instance.mSharedPref = mSharedPref;
  }

  public static void injectTeamRepository(TimeLineUserMainActivity instance,
      TeamRepository teamRepository) {
    instance.teamRepository = teamRepository;
  }

  public static void injectMyProfileRepository(TimeLineUserMainActivity instance,
      MyProfileRepository myProfileRepository) {
    instance.myProfileRepository = myProfileRepository;
  }

  public static void injectEventsDispatcher(TimeLineUserMainActivity instance,
      EventsDispatcher eventsDispatcher) {
    instance.eventsDispatcher = eventsDispatcher;
  }

  // Last field set by injectMembers, so it is the last to change if injection stops partway
  // through.
  public static void injectShowBookmarkAlertIfPossible(TimeLineUserMainActivity instance,
      ShowBookmarkAlertIfPossible showBookmarkAlertIfPossible) {
    instance.showBookmarkAlertIfPossible = showBookmarkAlertIfPossible;
  }
}
