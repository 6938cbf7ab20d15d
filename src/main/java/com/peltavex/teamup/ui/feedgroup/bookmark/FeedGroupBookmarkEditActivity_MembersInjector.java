/*
 * Fills three fields of a FeedGroupBookmarkEditActivity from Dagger providers. The constructor, or
 * create, stores the providers once. Each injectMembers call asks every provider for a value and
 * passes it to the matching static setter, which writes the activity's field directly. The static
 * setters can also be called one at a time to set a single field without going through the
 * providers.
 */
package com.peltavex.teamup.ui.feedgroup.bookmark;

import com.peltavex.teamup.data.preference.TeamFoldPreferences;
import com.peltavex.teamup.domain.GetFeedGroupBookmarksForEdit;
import com.peltavex.teamup.repository.FeedGroupRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedGroupBookmarkEditActivity_MembersInjector implements MembersInjector<FeedGroupBookmarkEditActivity> {
  // Providers are kept rather than values, so each injectMembers call runs a fresh get(). Whether
  // that yields a new object or a shared one depends on how the provider is bound.
  private final Provider<FeedGroupRepository> feedGroupRepositoryProvider;

  private final Provider<GetFeedGroupBookmarksForEdit> getFeedGroupBookmarkEditProvider;

  private final Provider<TeamFoldPreferences> foldPrefsProvider;

  public FeedGroupBookmarkEditActivity_MembersInjector(
      Provider<FeedGroupRepository> feedGroupRepositoryProvider,
      Provider<GetFeedGroupBookmarksForEdit> getFeedGroupBookmarkEditProvider,
      Provider<TeamFoldPreferences> foldPrefsProvider) {
    this.feedGroupRepositoryProvider = feedGroupRepositoryProvider;
    this.getFeedGroupBookmarkEditProvider = getFeedGroupBookmarkEditProvider;
    this.foldPrefsProvider = foldPrefsProvider;
  }

  public static MembersInjector<FeedGroupBookmarkEditActivity> create(
      Provider<FeedGroupRepository> feedGroupRepositoryProvider,
      Provider<GetFeedGroupBookmarksForEdit> getFeedGroupBookmarkEditProvider,
      Provider<TeamFoldPreferences> foldPrefsProvider) {
    return new FeedGroupBookmarkEditActivity_MembersInjector(feedGroupRepositoryProvider, getFeedGroupBookmarkEditProvider, foldPrefsProvider);
  }

  @Override
  public void injectMembers(FeedGroupBookmarkEditActivity instance) {
    // The three fields do not depend on each other, so the order only decides which provider is
    // asked first. If one get() throws, the fields set before it stay set and the later ones stay
    // unset.
    injectFeedGroupRepository(instance, feedGroupRepositoryProvider.get());
    injectGetFeedGroupBookmarkEdit(instance, getFeedGroupBookmarkEditProvider.get());
    injectFoldPrefs(instance, foldPrefsProvider.get());
  }

  // Assigns the field directly, so the activity field must be visible within this package. No null
  // check is made here.
  public static void injectFeedGroupRepository(FeedGroupBookmarkEditActivity instance,
      FeedGroupRepository feedGroupRepository) {
    instance.feedGroupRepository = feedGroupRepository;
  }

  public static void injectGetFeedGroupBookmarkEdit(FeedGroupBookmarkEditActivity instance,
      GetFeedGroupBookmarksForEdit getFeedGroupBookmarkEdit) {
    instance.getFeedGroupBookmarkEdit = getFeedGroupBookmarkEdit;
  }

  public static void injectFoldPrefs(FeedGroupBookmarkEditActivity instance,
      TeamFoldPreferences foldPrefs) {
    instance.foldPrefs = foldPrefs;
  }
}
