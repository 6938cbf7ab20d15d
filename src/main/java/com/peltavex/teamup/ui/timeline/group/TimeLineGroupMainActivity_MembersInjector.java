/*
 * Fills the injected fields of a TimeLineGroupMainActivity from thirteen javax.inject Providers,
 * for Dagger's MembersInjector interface. The create factory or the constructor stores the
 * providers. Nothing is resolved until injectMembers runs. At that point it calls get() on each
 * provider once and passes the result to a matching static setter, which writes straight into the
 * activity's field. The static setters can also be called one by one to set a single field without
 * a provider.
 */
package com.peltavex.teamup.ui.timeline.group;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.GetFeedSimplesByFeedInfoList;
import com.peltavex.teamup.domain.GetFeedsByGroup;
import com.peltavex.teamup.domain.ShowBookmarkAlertIfPossible;
import com.peltavex.teamup.domain.ShowPeople;
import com.peltavex.teamup.repository.FeedGroupRepository;
import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamNewsRepository;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.stream.NotifyStream;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one provider per injected field of the activity and has no other state, so one injector
 * can be used for any number of activity instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TimeLineGroupMainActivity_MembersInjector implements MembersInjector<TimeLineGroupMainActivity> {
  // Providers are only stored here; get() is first called inside injectMembers, so any cost or
  // side effect of resolving a dependency happens at injection time, not when the injector is
  // built.
  private final Provider<EstDatabase> mDatabaseProvider;

  private final Provider<EstSharedPreference> mSharedPrefProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<GetFeedsByGroup> getFeedsByGroupProvider;

  private final Provider<GetFeedSimplesByFeedInfoList> getFeedSimplesByFeedInfoListProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<FeedGroupRepository> feedGroupRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<TeamNewsRepository> teamNewsRepositoryProvider;

  private final Provider<ShowPeople> showPeopleProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  private final Provider<ShowBookmarkAlertIfPossible> showBookmarkAlertIfPossibleProvider;

  private final Provider<NotifyStream> notifyStreamProvider;

  // Stores the providers unchanged and checks none for null; a null provider fails only later,
  // with a NullPointerException, when injectMembers calls get() on it.
  public TimeLineGroupMainActivity_MembersInjector(Provider<EstDatabase> mDatabaseProvider,
      Provider<EstSharedPreference> mSharedPrefProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<GetFeedsByGroup> getFeedsByGroupProvider,
      Provider<GetFeedSimplesByFeedInfoList> getFeedSimplesByFeedInfoListProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<FeedGroupRepository> feedGroupRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<TeamNewsRepository> teamNewsRepositoryProvider,
      Provider<ShowPeople> showPeopleProvider, Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<ShowBookmarkAlertIfPossible> showBookmarkAlertIfPossibleProvider,
      Provider<NotifyStream> notifyStreamProvider) {
    this.mDatabaseProvider = mDatabaseProvider;
    this.mSharedPrefProvider = mSharedPrefProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.getFeedsByGroupProvider = getFeedsByGroupProvider;
    this.getFeedSimplesByFeedInfoListProvider = getFeedSimplesByFeedInfoListProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.feedGroupRepositoryProvider = feedGroupRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.teamNewsRepositoryProvider = teamNewsRepositoryProvider;
    this.showPeopleProvider = showPeopleProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
    this.showBookmarkAlertIfPossibleProvider = showBookmarkAlertIfPossibleProvider;
    this.notifyStreamProvider = notifyStreamProvider;
  }

  // Returns the injector typed as the MembersInjector interface. It passes its arguments to the
  // constructor in the same order, one per injected field.
  public static MembersInjector<TimeLineGroupMainActivity> create(
      Provider<EstDatabase> mDatabaseProvider, Provider<EstSharedPreference> mSharedPrefProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<GetFeedsByGroup> getFeedsByGroupProvider,
      Provider<GetFeedSimplesByFeedInfoList> getFeedSimplesByFeedInfoListProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<FeedGroupRepository> feedGroupRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<TeamNewsRepository> teamNewsRepositoryProvider,
      Provider<ShowPeople> showPeopleProvider, Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<ShowBookmarkAlertIfPossible> showBookmarkAlertIfPossibleProvider,
      Provider<NotifyStream> notifyStreamProvider) {
    return new TimeLineGroupMainActivity_MembersInjector(mDatabaseProvider, mSharedPrefProvider, feedRepositoryProvider, getFeedsByGroupProvider, getFeedSimplesByFeedInfoListProvider, teamRepositoryProvider, feedGroupRepositoryProvider, myProfileRepositoryProvider, teamNewsRepositoryProvider, showPeopleProvider, eventsDispatcherProvider, showBookmarkAlertIfPossibleProvider, notifyStreamProvider);
  }

  // Until this runs, every injected field of the activity keeps its default null. Calling it again
  // resolves every provider again and overwrites all thirteen fields with whatever the providers
  // return then.
  @Override
  public void injectMembers(TimeLineGroupMainActivity instance) {
    // Fields are set in a fixed order: database and shared preference first, the notify stream
    // last. A provider that throws stops the rest, leaving later fields unset.
    injectMDatabase(instance, mDatabaseProvider.get());
    injectMSharedPref(instance, mSharedPrefProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectGetFeedsByGroup(instance, getFeedsByGroupProvider.get());
    injectGetFeedSimplesByFeedInfoList(instance, getFeedSimplesByFeedInfoListProvider.get());
    injectTeamRepository(instance, teamRepositoryProvider.get());
    injectFeedGroupRepository(instance, feedGroupRepositoryProvider.get());
    injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
    injectTeamNewsRepository(instance, teamNewsRepositoryProvider.get());
    injectShowPeople(instance, showPeopleProvider.get());
    injectEventsDispatcher(instance, eventsDispatcherProvider.get());
    injectShowBookmarkAlertIfPossible(instance, showBookmarkAlertIfPossibleProvider.get());
    injectNotifyStream(instance, notifyStreamProvider.get());
  }

  // Each setter writes the activity's field directly, so those fields must stay non-private and
  // visible within this package. If they became private, these assignments would not compile. No
  // null check is made, so a null argument is stored as is.
  public static void injectMDatabase(TimeLineGroupMainActivity instance, EstDatabase mDatabase) {
    instance.mDatabase = mDatabase;
  }

  public static void injectMSharedPref(TimeLineGroupMainActivity instance,
      EstSharedPreference mSharedPref) {
    instance.mSharedPref = mSharedPref;
  }

  public static void injectFeedRepository(TimeLineGroupMainActivity instance,
      FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }

  public static void injectGetFeedsByGroup(TimeLineGroupMainActivity instance,
      GetFeedsByGroup getFeedsByGroup) {
    instance.getFeedsByGroup = getFeedsByGroup;
  }

  public static void injectGetFeedSimplesByFeedInfoList(TimeLineGroupMainActivity instance,
      GetFeedSimplesByFeedInfoList getFeedSimplesByFeedInfoList) {
    instance.getFeedSimplesByFeedInfoList = getFeedSimplesByFeedInfoList;
  }

  // Like every setter here, this replaces any earlier value on the instance without reading it
  // first.
  public static void injectTeamRepository(TimeLineGroupMainActivity instance,
      TeamRepository teamRepository) {
    instance.teamRepository = teamRepository;
  }

  public static void injectFeedGroupRepository(TimeLineGroupMainActivity instance,
      FeedGroupRepository feedGroupRepository) {
    instance.feedGroupRepository = feedGroupRepository;
  }

  public static void injectMyProfileRepository(TimeLineGroupMainActivity instance,
      MyProfileRepository myProfileRepository) {
    instance.myProfileRepository = myProfileRepository;
  }

  public static void injectTeamNewsRepository(TimeLineGroupMainActivity instance,
      TeamNewsRepository teamNewsRepository) {
    instance.teamNewsRepository = teamNewsRepository;
  }

  // Sets only this field; the other twelve stay as they were, which lets code inject a single
  // dependency outside injectMembers.
  public static void injectShowPeople(TimeLineGroupMainActivity instance, ShowPeople showPeople) {
    instance.showPeople = showPeople;
  }

  public static void injectEventsDispatcher(TimeLineGroupMainActivity instance,
      EventsDispatcher eventsDispatcher) {
    instance.eventsDispatcher = eventsDispatcher;
  }

  public static void injectShowBookmarkAlertIfPossible(TimeLineGroupMainActivity instance,
      ShowBookmarkAlertIfPossible showBookmarkAlertIfPossible) {
    instance.showBookmarkAlertIfPossible = showBookmarkAlertIfPossible;
  }

  // This is the last assignment made by injectMembers. The activity is fully injected only after
  // it runs.
  public static void injectNotifyStream(TimeLineGroupMainActivity instance,
      NotifyStream notifyStream) {
    instance.notifyStream = notifyStream;
  }
}
