/*
 * Dagger members injector that sets BookmarkPathFinderActivity's bookmark repository and
 * GetUserBookmarks fields from two providers. Each injectMembers call pulls one value from each
 * provider and assigns it through a static setter.
 */
package com.peltavex.teamup.ui.bookmark;

import com.peltavex.teamup.domain.GetUserBookmarks;
import com.peltavex.teamup.repository.UserBookmarkRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkPathFinderActivity_MembersInjector implements MembersInjector<BookmarkPathFinderActivity> {
  private final Provider<UserBookmarkRepository> userBookmarkRepositoryProvider;

  private final Provider<GetUserBookmarks> getUserBookmarksProvider;

  public BookmarkPathFinderActivity_MembersInjector(
      Provider<UserBookmarkRepository> userBookmarkRepositoryProvider,
      Provider<GetUserBookmarks> getUserBookmarksProvider) {
    this.userBookmarkRepositoryProvider = userBookmarkRepositoryProvider;
    this.getUserBookmarksProvider = getUserBookmarksProvider;
  }

  /**
   * Returns a new injector on each call, wrapping the two providers it is given.
   */
  public static MembersInjector<BookmarkPathFinderActivity> create(
      Provider<UserBookmarkRepository> userBookmarkRepositoryProvider,
      Provider<GetUserBookmarks> getUserBookmarksProvider) {
    return new BookmarkPathFinderActivity_MembersInjector(userBookmarkRepositoryProvider, getUserBookmarksProvider);
  }

  @Override
  public void injectMembers(BookmarkPathFinderActivity instance) {
    // The repository is assigned before the use case, and both are in place only once
    // injectMembers returns.
    injectUserBookmarkRepository(instance, userBookmarkRepositoryProvider.get());
    injectGetUserBookmarks(instance, getUserBookmarksProvider.get());
  }

  /**
   * Writes the field directly, which needs this class to share the activity's package.
   */
  public static void injectUserBookmarkRepository(BookmarkPathFinderActivity instance,
      UserBookmarkRepository userBookmarkRepository) {
    instance.userBookmarkRepository = userBookmarkRepository;
  }

  public static void injectGetUserBookmarks(BookmarkPathFinderActivity instance,
      GetUserBookmarks getUserBookmarks) {
    instance.getUserBookmarks = getUserBookmarks;
  }
}
