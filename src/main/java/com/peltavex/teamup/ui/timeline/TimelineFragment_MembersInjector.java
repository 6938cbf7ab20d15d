/*
 * Fills the injectable fields of a TimelineFragment from ten providers. A caller gets an injector
 * through create, which only forwards to the constructor, and then calls injectMembers on an
 * existing fragment. That call takes one value from each provider and passes it to a matching
 * static setter, which writes it straight into the fragment's field. The static setters can also
 * be called on their own to set a single field without building the injector. The direct field
 * writes compile only while those fragment fields stay reachable from this package.
 */
package com.peltavex.teamup.ui.timeline;

import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.GetFeedSimplesByFeedInfoList;
import com.peltavex.teamup.domain.GetFeeds;
import com.peltavex.teamup.domain.GetRecentFeeds;
import com.peltavex.teamup.domain.ShowBookmarkAlertIfPossible;
import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineFragment_MembersInjector implements MembersInjector<TimelineFragment> {
  /**
   * Providers are kept rather than their values, so each injectMembers call asks them again;
   * whether that yields a new or a shared object is up to each provider.
   */
  private final Provider<EstSharedPreference> mSharedPrefProvider;

  private final Provider<EstDatabase> mDatabaseProvider;

  private final Provider<GetRecentFeeds> getRecentFeedsProvider;

  private final Provider<GetFeeds> getFeedsProvider;

  private final Provider<GetFeedSimplesByFeedInfoList> getFeedSimplesByFeedInfoListProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<TimelinePresenter> presenterProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<ShowBookmarkAlertIfPossible> showBookmarkAlertIfPossibleProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until
   * injectMembers runs; no argument is checked for null here.
   */
  public TimelineFragment_MembersInjector(
      Provider<EstSharedPreference> mSharedPrefProvider,
      Provider<EstDatabase> mDatabaseProvider,
      Provider<GetRecentFeeds> getRecentFeedsProvider,
      Provider<GetFeeds> getFeedsProvider,
      Provider<GetFeedSimplesByFeedInfoList> getFeedSimplesByFeedInfoListProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<TimelinePresenter> presenterProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<ShowBookmarkAlertIfPossible> showBookmarkAlertIfPossibleProvider) {
    this.mSharedPrefProvider = mSharedPrefProvider;
    this.mDatabaseProvider = mDatabaseProvider;
    this.getRecentFeedsProvider = getRecentFeedsProvider;
    this.getFeedsProvider = getFeedsProvider;
    this.getFeedSimplesByFeedInfoListProvider = getFeedSimplesByFeedInfoListProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.showBookmarkAlertIfPossibleProvider = showBookmarkAlertIfPossibleProvider;
  }

  /**
   * Returns the MembersInjector interface rather than the concrete class. All ten parameters have
   * different types, so passing them in the wrong order fails to compile instead of wiring the
   * wrong dependency.
   */
  public static MembersInjector<TimelineFragment> create(
      Provider<EstSharedPreference> mSharedPrefProvider,
      Provider<EstDatabase> mDatabaseProvider,
      Provider<GetRecentFeeds> getRecentFeedsProvider,
      Provider<GetFeeds> getFeedsProvider,
      Provider<GetFeedSimplesByFeedInfoList> getFeedSimplesByFeedInfoListProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<TimelinePresenter> presenterProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<ShowBookmarkAlertIfPossible> showBookmarkAlertIfPossibleProvider) {
    return new TimelineFragment_MembersInjector(mSharedPrefProvider, mDatabaseProvider, getRecentFeedsProvider, getFeedsProvider, getFeedSimplesByFeedInfoListProvider, teamRepositoryProvider, presenterProvider, feedRepositoryProvider, myProfileRepositoryProvider, showBookmarkAlertIfPossibleProvider);
  }

  @Override
  public void injectMembers(TimelineFragment instance) {
    // Fields are filled in this order, each provider's get running just before its own assignment;
    // if one get throws, the fields above it are already set and those below it keep their
    // previous values.
    injectMSharedPref(instance, mSharedPrefProvider.get());
    injectMDatabase(instance, mDatabaseProvider.get());
    injectGetRecentFeeds(instance, getRecentFeedsProvider.get());
    injectGetFeeds(instance, getFeedsProvider.get());
    injectGetFeedSimplesByFeedInfoList(instance, getFeedSimplesByFeedInfoListProvider.get());
    injectTeamRepository(instance, teamRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
    injectShowBookmarkAlertIfPossible(instance, showBookmarkAlertIfPossibleProvider.get());
  }

  /**
   * Each static setter writes the value exactly as given, null included, and throws
   * NullPointerException when instance is null.
   */
  public static void injectMSharedPref(TimelineFragment instance,
      EstSharedPreference mSharedPref) {
    instance.mSharedPref = mSharedPref;
  }

  public static void injectMDatabase(TimelineFragment instance, EstDatabase mDatabase) {
    instance.mDatabase = mDatabase;
  }

  public static void injectGetRecentFeeds(TimelineFragment instance,
      GetRecentFeeds getRecentFeeds) {
    instance.getRecentFeeds = getRecentFeeds;
  }

  public static void injectGetFeeds(TimelineFragment instance, GetFeeds getFeeds) {
    instance.getFeeds = getFeeds;
  }

  public static void injectGetFeedSimplesByFeedInfoList(TimelineFragment instance,
      GetFeedSimplesByFeedInfoList getFeedSimplesByFeedInfoList) {
    instance.getFeedSimplesByFeedInfoList = getFeedSimplesByFeedInfoList;
  }

  public static void injectTeamRepository(TimelineFragment instance,
      TeamRepository teamRepository) {
    instance.teamRepository = teamRepository;
  }

  /**
   * Overwrites any presenter the fragment already held, so calling it after injectMembers replaces
   * the injected one.
   */
  public static void injectPresenter(TimelineFragment instance, TimelinePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFeedRepository(TimelineFragment instance,
      FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }

  public static void injectMyProfileRepository(TimelineFragment instance,
      MyProfileRepository myProfileRepository) {
    instance.myProfileRepository = myProfileRepository;
  }

  public static void injectShowBookmarkAlertIfPossible(TimelineFragment instance,
      ShowBookmarkAlertIfPossible showBookmarkAlertIfPossible) {
    instance.showBookmarkAlertIfPossible = showBookmarkAlertIfPossible;
  }
}
