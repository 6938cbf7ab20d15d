/*
 * Dagger members injector that sets BookmarkEditActivity's user repository, bookmark repository
 * and GetUserBookmarks fields. The constructor stores three providers. injectMembers pulls one
 * value from each, in that order, and passes it to the matching static setter, which assigns the
 * field directly.
 */
package com.peltavex.teamup.ui.bookmark;

import com.peltavex.teamup.domain.GetUserBookmarks;
import com.peltavex.teamup.repository.UserBookmarkRepository;
import com.peltavex.teamup.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkEditActivity_MembersInjector implements MembersInjector<BookmarkEditActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserBookmarkRepository> userBookmarkRepositoryProvider;

  private final Provider<GetUserBookmarks> getUserBookmarksProvider;

  public BookmarkEditActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<UserBookmarkRepository> userBookmarkRepositoryProvider,
      Provider<GetUserBookmarks> getUserBookmarksProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userBookmarkRepositoryProvider = userBookmarkRepositoryProvider;
    this.getUserBookmarksProvider = getUserBookmarksProvider;
  }

  /**
   * Builds a fresh injector on each call and keeps the three providers as given.
   */
  public static MembersInjector<BookmarkEditActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserBookmarkRepository> userBookmarkRepositoryProvider,
      Provider<GetUserBookmarks> getUserBookmarksProvider) {
    return new BookmarkEditActivity_MembersInjector(userRepositoryProvider, userBookmarkRepositoryProvider, getUserBookmarksProvider);
  }

  @Override
  public void injectMembers(BookmarkEditActivity instance) {
    // Each provider's get() runs once per injected activity, so whether two activities share an
    // object depends on the providers passed in.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectUserBookmarkRepository(instance, userBookmarkRepositoryProvider.get());
    injectGetUserBookmarks(instance, getUserBookmarksProvider.get());
  }

  /**
   * The static setters let other generated code inject one field without building an injector, and
   * they assign the value exactly as given.
   */
  public static void injectUserRepository(BookmarkEditActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectUserBookmarkRepository(BookmarkEditActivity instance,
      UserBookmarkRepository userBookmarkRepository) {
    instance.userBookmarkRepository = userBookmarkRepository;
  }

  public static void injectGetUserBookmarks(BookmarkEditActivity instance,
      GetUserBookmarks getUserBookmarks) {
    instance.getUserBookmarks = getUserBookmarks;
  }
}
