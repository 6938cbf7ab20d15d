/*
 * Fills six fields of an EditReplyActivity with dependencies drawn from stored providers. The
 * providers are kept once at construction, then injectMembers pulls one value from each and hands
 * it to the matching static setter, which writes the activity's field directly. The setters can
 * also be called on their own to set a single field. Because the fields are assigned rather than
 * passed to a constructor, they stay unset until injectMembers runs, so the activity must not read
 * them before injection.
 */
package com.peltavex.teamup.ui.feed.reply;

import com.peltavex.teamup.checkPrivacy.CheckPrivacy;
import com.peltavex.teamup.domain.GetTagFeeds;
import com.peltavex.teamup.domain.GetTagUsers;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.FileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditReplyActivity_MembersInjector implements MembersInjector<EditReplyActivity> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<GetTagFeeds> getTagFeedsProvider;

  private final Provider<GetTagUsers> getTagUsersProvider;

  private final Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider;

  private final Provider<CheckPrivacy> checkPrivacyProvider;

  /**
   * Keeps the providers, not their values, so nothing is resolved until injectMembers is called.
   */
  public EditReplyActivity_MembersInjector(Provider<FileRepository> fileRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider, Provider<GetTagFeeds> getTagFeedsProvider,
      Provider<GetTagUsers> getTagUsersProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider,
      Provider<CheckPrivacy> checkPrivacyProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.getTagFeedsProvider = getTagFeedsProvider;
    this.getTagUsersProvider = getTagUsersProvider;
    this.checkAndRequestExternalStoragePermissionProvider = checkAndRequestExternalStoragePermissionProvider;
    this.checkPrivacyProvider = checkPrivacyProvider;
  }

  /**
   * Static entry point equivalent to the constructor; nothing is cached, so each call returns a
   * new injector.
   */
  public static MembersInjector<EditReplyActivity> create(
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider, Provider<GetTagFeeds> getTagFeedsProvider,
      Provider<GetTagUsers> getTagUsersProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider,
      Provider<CheckPrivacy> checkPrivacyProvider) {
    return new EditReplyActivity_MembersInjector(fileRepositoryProvider, feedRepositoryProvider, getTagFeedsProvider, getTagUsersProvider, checkAndRequestExternalStoragePermissionProvider, checkPrivacyProvider);
  }

  @Override
  public void injectMembers(EditReplyActivity instance) {
    // Each get call asks the provider again, so whether the activity shares an instance with other
    // consumers depends on how each provider is bound, not on this class.
    injectFileRepository(instance, fileRepositoryProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectGetTagFeeds(instance, getTagFeedsProvider.get());
    injectGetTagUsers(instance, getTagUsersProvider.get());
    injectCheckAndRequestExternalStoragePermission(instance, checkAndRequestExternalStoragePermissionProvider.get());
    // Assignments run in this order, and a provider that throws stops the sequence, leaving the
    // later fields unset.
    injectCheckPrivacy(instance, checkPrivacyProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package; no null check is
   * made.
   */
  public static void injectFileRepository(EditReplyActivity instance,
      FileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }

  public static void injectFeedRepository(EditReplyActivity instance,
      FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }

  public static void injectGetTagFeeds(EditReplyActivity instance, GetTagFeeds getTagFeeds) {
    instance.getTagFeeds = getTagFeeds;
  }

  public static void injectGetTagUsers(EditReplyActivity instance, GetTagUsers getTagUsers) {
    instance.getTagUsers = getTagUsers;
  }

  public static void injectCheckAndRequestExternalStoragePermission(EditReplyActivity instance,
      CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission) {
    instance.checkAndRequestExternalStoragePermission = checkAndRequestExternalStoragePermission;
  }

  public static void injectCheckPrivacy(EditReplyActivity instance, CheckPrivacy checkPrivacy) {
    instance.checkPrivacy = checkPrivacy;
  }
}
