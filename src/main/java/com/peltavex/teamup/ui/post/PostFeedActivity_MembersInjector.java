/*
 * Implements Dagger's MembersInjector for PostFeedActivity and fills twelve of its fields, one per
 * provider held here. Because the static setters in this same package assign those fields, the
 * fields cannot be private. The constructor and create only store the providers, and nothing is
 * fetched until injectMembers runs. injectMembers then pulls one instance from every provider and
 * hands each to its matching static setter. The setters are public, so any one field can also be
 * assigned on its own.
 */
package com.peltavex.teamup.ui.post;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.domain.EditFeed;
import com.peltavex.teamup.domain.GetFeedGroupSettingMemberListItems;
import com.peltavex.teamup.domain.GetTagFeeds;
import com.peltavex.teamup.domain.GetTagUsers;
import com.peltavex.teamup.domain.PostFeed;
import com.peltavex.teamup.domain.mapper.VoteMapper;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.FileRepository;
import com.peltavex.teamup.repository.MyProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostFeedActivity_MembersInjector implements MembersInjector<PostFeedActivity> {
  /**
   * There is one provider per injected field. Each provider is kept for the injector's lifetime
   * and queried again on every injectMembers call, so no instance is cached in this class.
   */
  private final Provider<RestApi> restApiProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<EstDatabase> mDatabaseProvider;

  private final Provider<GetTagFeeds> getTagFeedsProvider;

  private final Provider<GetTagUsers> getTagUsersProvider;

  private final Provider<GetFeedGroupSettingMemberListItems> getFeedGroupSettingMemberListItemsProvider;

  private final Provider<VoteMapper> voteMapperProvider;

  private final Provider<PostFeed> postFeedProvider;

  private final Provider<EditFeed> editFeedProvider;

  private final Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider;

  /**
   * Only stores the providers without calling any of them. The arguments are positional and must
   * follow the same order as in create.
   */
  public PostFeedActivity_MembersInjector(Provider<RestApi> restApiProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<EstDatabase> mDatabaseProvider, Provider<GetTagFeeds> getTagFeedsProvider,
      Provider<GetTagUsers> getTagUsersProvider,
      Provider<GetFeedGroupSettingMemberListItems> getFeedGroupSettingMemberListItemsProvider,
      Provider<VoteMapper> voteMapperProvider, Provider<PostFeed> postFeedProvider,
      Provider<EditFeed> editFeedProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    this.restApiProvider = restApiProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.mDatabaseProvider = mDatabaseProvider;
    this.getTagFeedsProvider = getTagFeedsProvider;
    this.getTagUsersProvider = getTagUsersProvider;
    this.getFeedGroupSettingMemberListItemsProvider = getFeedGroupSettingMemberListItemsProvider;
    this.voteMapperProvider = voteMapperProvider;
    this.postFeedProvider = postFeedProvider;
    this.editFeedProvider = editFeedProvider;
    this.checkAndRequestExternalStoragePermissionProvider = checkAndRequestExternalStoragePermissionProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, returning the injector
   * through the MembersInjector interface.
   */
  public static MembersInjector<PostFeedActivity> create(Provider<RestApi> restApiProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<EstDatabase> mDatabaseProvider, Provider<GetTagFeeds> getTagFeedsProvider,
      Provider<GetTagUsers> getTagUsersProvider,
      Provider<GetFeedGroupSettingMemberListItems> getFeedGroupSettingMemberListItemsProvider,
      Provider<VoteMapper> voteMapperProvider, Provider<PostFeed> postFeedProvider,
      Provider<EditFeed> editFeedProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    return new PostFeedActivity_MembersInjector(restApiProvider, fileRepositoryProvider, feedRepositoryProvider, myProfileRepositoryProvider, mDatabaseProvider, getTagFeedsProvider, getTagUsersProvider, getFeedGroupSettingMemberListItemsProvider, voteMapperProvider, postFeedProvider, editFeedProvider, checkAndRequestExternalStoragePermissionProvider);
  }

  @Override
  public void injectMembers(PostFeedActivity instance) {
    // Assigns the fields in a fixed order, calling get() on each provider at that moment. If a
    // provider throws, the fields before it are already set and the rest stay as they were,
    // leaving the activity partly injected.
    injectRestApi(instance, restApiProvider.get());
    injectFileRepository(instance, fileRepositoryProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
    injectMDatabase(instance, mDatabaseProvider.get());
    injectGetTagFeeds(instance, getTagFeedsProvider.get());
    injectGetTagUsers(instance, getTagUsersProvider.get());
    // The member-list dependency is fetched and assigned like the others. No setter here reads
    // another field, so the order among them only matters in the partial-injection case above.
    injectGetFeedGroupSettingMemberListItems(instance, getFeedGroupSettingMemberListItemsProvider.get());
    injectVoteMapper(instance, voteMapperProvider.get());
    injectPostFeed(instance, postFeedProvider.get());
    injectEditFeed(instance, editFeedProvider.get());
    // This is the last assignment: once it returns, each of the twelve fields holds what its
    // provider returned.
    injectCheckAndRequestExternalStoragePermission(instance, checkAndRequestExternalStoragePermissionProvider.get());
  }

  /**
   * Each static setter writes one field directly with no null check, so passing null simply clears
   * that dependency on the activity.
   */
  public static void injectRestApi(PostFeedActivity instance, RestApi restApi) {
    instance.restApi = restApi;
  }

  public static void injectFileRepository(PostFeedActivity instance,
      FileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }

  public static void injectFeedRepository(PostFeedActivity instance,
      FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }

  public static void injectMyProfileRepository(PostFeedActivity instance,
      MyProfileRepository myProfileRepository) {
    instance.myProfileRepository = myProfileRepository;
  }

  public static void injectMDatabase(PostFeedActivity instance, EstDatabase mDatabase) {
    instance.mDatabase = mDatabase;
  }

  public static void injectGetTagFeeds(PostFeedActivity instance, GetTagFeeds getTagFeeds) {
    instance.getTagFeeds = getTagFeeds;
  }

  public static void injectGetTagUsers(PostFeedActivity instance, GetTagUsers getTagUsers) {
    instance.getTagUsers = getTagUsers;
  }

  public static void injectGetFeedGroupSettingMemberListItems(PostFeedActivity instance,
      GetFeedGroupSettingMemberListItems getFeedGroupSettingMemberListItems) {
    instance.getFeedGroupSettingMemberListItems = getFeedGroupSettingMemberListItems;
  }

  public static void injectVoteMapper(PostFeedActivity instance, VoteMapper voteMapper) {
    instance.voteMapper = voteMapper;
  }

  public static void injectPostFeed(PostFeedActivity instance, PostFeed postFeed) {
    instance.postFeed = postFeed;
  }

  public static void injectEditFeed(PostFeedActivity instance, EditFeed editFeed) {
    instance.editFeed = editFeed;
  }

  /**
   * Public and static, so a caller holding an activity can set this one field without constructing
   * the injector.
   */
  public static void injectCheckAndRequestExternalStoragePermission(PostFeedActivity instance,
      CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission) {
    instance.checkAndRequestExternalStoragePermission = checkAndRequestExternalStoragePermission;
  }
}
