/*
 * Fills the injectable fields of a FeedActivity from sixteen Dagger providers. The constructor or
 * create stores the providers. Each injectMembers call then asks every provider for a value in a
 * fixed order and assigns it through the matching static inject method. Those static methods write
 * straight to FeedActivity's fields, so they can also be called on their own to set one
 * dependency. Nothing is checked here: the activity receives whatever each provider returns at the
 * moment of the call.
 */
package com.peltavex.teamup.ui.feed;

import com.peltavex.teamup.checkPrivacy.CheckPrivacy;
import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.GetTagUsers;
import com.peltavex.teamup.domain.ShowBookmarkAlertIfPossible;
import com.peltavex.teamup.domain.ShowPeople;
import com.peltavex.teamup.domain.cloud.CopyFileToCloud;
import com.peltavex.teamup.domain.mapper.VoteMapper;
import com.peltavex.teamup.fileinterceptor.OpenFileInterceptorImpl;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.repository.DepartmentRepository;
import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.FileRepository;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedActivity_MembersInjector implements MembersInjector<FeedActivity> {
  /**
   * Providers are held rather than values, so each injectMembers call fetches its results anew;
   * whether get returns a new or a shared object depends on the provider.
   */
  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DepartmentRepository> departmentRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<GetTagUsers> getTagUsersProvider;

  private final Provider<ShowPeople> showPeopleProvider;

  private final Provider<OpenFileInterceptorImpl> openFileInterceptorProvider;

  private final Provider<VoteMapper> voteMapperProvider;

  private final Provider<EstSharedPreference> sharedPrefProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  private final Provider<ShowBookmarkAlertIfPossible> showBookmarkAlertIfPossibleProvider;

  private final Provider<CopyFileToCloud> copyFileToCloudProvider;

  private final Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider;

  private final Provider<CheckPrivacy> checkPrivacyProvider;

  /**
   * Parameters are stored as given, with no null check; a null provider fails with a
   * NullPointerException only when injectMembers calls get on it.
   */
  public FeedActivity_MembersInjector(Provider<TeamRepository> teamRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DepartmentRepository> departmentRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<GetTagUsers> getTagUsersProvider, Provider<ShowPeople> showPeopleProvider,
      Provider<OpenFileInterceptorImpl> openFileInterceptorProvider,
      Provider<VoteMapper> voteMapperProvider, Provider<EstSharedPreference> sharedPrefProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<ShowBookmarkAlertIfPossible> showBookmarkAlertIfPossibleProvider,
      Provider<CopyFileToCloud> copyFileToCloudProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider,
      Provider<CheckPrivacy> checkPrivacyProvider) {
    // Each provider goes into its matching final field and is never reassigned, so an injector
    // always draws from the providers it was built with.
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.departmentRepositoryProvider = departmentRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.getTagUsersProvider = getTagUsersProvider;
    this.showPeopleProvider = showPeopleProvider;
    this.openFileInterceptorProvider = openFileInterceptorProvider;
    this.voteMapperProvider = voteMapperProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
    this.showBookmarkAlertIfPossibleProvider = showBookmarkAlertIfPossibleProvider;
    this.copyFileToCloudProvider = copyFileToCloudProvider;
    this.checkAndRequestExternalStoragePermissionProvider = checkAndRequestExternalStoragePermissionProvider;
    this.checkPrivacyProvider = checkPrivacyProvider;
  }

  /**
   * create passes its arguments to the constructor in the same order. Every parameter has a
   * distinct Provider type argument, so arguments given out of order fail to compile rather than
   * injecting the wrong object.
   */
  public static MembersInjector<FeedActivity> create(
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DepartmentRepository> departmentRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<GetTagUsers> getTagUsersProvider, Provider<ShowPeople> showPeopleProvider,
      Provider<OpenFileInterceptorImpl> openFileInterceptorProvider,
      Provider<VoteMapper> voteMapperProvider, Provider<EstSharedPreference> sharedPrefProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<ShowBookmarkAlertIfPossible> showBookmarkAlertIfPossibleProvider,
      Provider<CopyFileToCloud> copyFileToCloudProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider,
      Provider<CheckPrivacy> checkPrivacyProvider) {
    return new FeedActivity_MembersInjector(teamRepositoryProvider, fileRepositoryProvider, feedRepositoryProvider, userRepositoryProvider, departmentRepositoryProvider, myProfileRepositoryProvider, getTagUsersProvider, showPeopleProvider, openFileInterceptorProvider, voteMapperProvider, sharedPrefProvider, eventsDispatcherProvider, showBookmarkAlertIfPossibleProvider, copyFileToCloudProvider, checkAndRequestExternalStoragePermissionProvider, checkPrivacyProvider);
  }

  /**
   * injectMembers checks neither the instance nor its current fields; calling it again on the same
   * activity replaces every field with a fresh get result.
   */
  @Override
  public void injectMembers(FeedActivity instance) {
    // Fields are set one provider at a time in this order. If a get call throws, the fields before
    // it are already set and the ones after it keep their old values.
    injectTeamRepository(instance, teamRepositoryProvider.get());
    injectFileRepository(instance, fileRepositoryProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectDepartmentRepository(instance, departmentRepositoryProvider.get());
    injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
    injectGetTagUsers(instance, getTagUsersProvider.get());
    injectShowPeople(instance, showPeopleProvider.get());
    injectOpenFileInterceptor(instance, openFileInterceptorProvider.get());
    injectVoteMapper(instance, voteMapperProvider.get());
    injectSharedPref(instance, sharedPrefProvider.get());
    injectEventsDispatcher(instance, eventsDispatcherProvider.get());
    injectShowBookmarkAlertIfPossible(instance, showBookmarkAlertIfPossibleProvider.get());
    injectCopyFileToCloud(instance, copyFileToCloudProvider.get());
    injectCheckAndRequestExternalStoragePermission(instance, checkAndRequestExternalStoragePermissionProvider.get());
    injectCheckPrivacy(instance, checkPrivacyProvider.get());
  }

  /**
   * Each static inject method is a plain field write, so the FeedActivity fields it targets must
   * be visible from this package and not final.
   */
  public static void injectTeamRepository(FeedActivity instance, TeamRepository teamRepository) {
    instance.teamRepository = teamRepository;
  }

  public static void injectFileRepository(FeedActivity instance, FileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }

  public static void injectFeedRepository(FeedActivity instance, FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }

  public static void injectUserRepository(FeedActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectDepartmentRepository(FeedActivity instance,
      DepartmentRepository departmentRepository) {
    instance.departmentRepository = departmentRepository;
  }

  public static void injectMyProfileRepository(FeedActivity instance,
      MyProfileRepository myProfileRepository) {
    instance.myProfileRepository = myProfileRepository;
  }

  public static void injectGetTagUsers(FeedActivity instance, GetTagUsers getTagUsers) {
    instance.getTagUsers = getTagUsers;
  }

  public static void injectShowPeople(FeedActivity instance, ShowPeople showPeople) {
    instance.showPeople = showPeople;
  }

  /**
   * The provider and this parameter both use the concrete OpenFileInterceptorImpl type, so only
   * that class, or a subclass of it, can be injected here.
   */
  public static void injectOpenFileInterceptor(FeedActivity instance,
      OpenFileInterceptorImpl openFileInterceptor) {
    instance.openFileInterceptor = openFileInterceptor;
  }

  public static void injectVoteMapper(FeedActivity instance, VoteMapper voteMapper) {
    instance.voteMapper = voteMapper;
  }

  public static void injectSharedPref(FeedActivity instance, EstSharedPreference sharedPref) {
    instance.sharedPref = sharedPref;
  }

  public static void injectEventsDispatcher(FeedActivity instance,
      EventsDispatcher eventsDispatcher) {
    instance.eventsDispatcher = eventsDispatcher;
  }

  public static void injectShowBookmarkAlertIfPossible(FeedActivity instance,
      ShowBookmarkAlertIfPossible showBookmarkAlertIfPossible) {
    instance.showBookmarkAlertIfPossible = showBookmarkAlertIfPossible;
  }

  public static void injectCopyFileToCloud(FeedActivity instance,
      CopyFileToCloud copyFileToCloud) {
    instance.copyFileToCloud = copyFileToCloud;
  }

  public static void injectCheckAndRequestExternalStoragePermission(FeedActivity instance,
      CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission) {
    instance.checkAndRequestExternalStoragePermission = checkAndRequestExternalStoragePermission;
  }

  /**
   * checkPrivacy is written last in injectMembers, so once it is set, every other field from this
   * injector has already been set in the same call.
   */
  public static void injectCheckPrivacy(FeedActivity instance, CheckPrivacy checkPrivacy) {
    instance.checkPrivacy = checkPrivacy;
  }
}
