/*
 * Fills five fields of a SearchFileActivity from providers held since construction. The
 * constructor, or create, captures the providers once. injectMembers then calls get() on each
 * provider in a fixed order: team, user, room, feed group, then file download checker. Each result
 * goes to the matching static inject method, which assigns the field directly. Because the writes
 * are plain field assignments, those fields in SearchFileActivity must stay visible to this
 * package.
 */
package com.peltavex.teamup.ui.filecollection.search;

import com.peltavex.teamup.common.FileDownloadChecker;
import com.peltavex.teamup.repository.FeedGroupRepository;
import com.peltavex.teamup.repository.RoomRepository;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFileActivity_MembersInjector implements MembersInjector<SearchFileActivity> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<FeedGroupRepository> feedGroupRepositoryProvider;

  private final Provider<FileDownloadChecker> fileDownloadCheckerProvider;

  public SearchFileActivity_MembersInjector(Provider<TeamRepository> teamRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<FeedGroupRepository> feedGroupRepositoryProvider,
      Provider<FileDownloadChecker> fileDownloadCheckerProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.feedGroupRepositoryProvider = feedGroupRepositoryProvider;
    this.fileDownloadCheckerProvider = fileDownloadCheckerProvider;
  }

  /**
   * Wraps the constructor so callers receive the MembersInjector interface type rather than this
   * class.
   */
  public static MembersInjector<SearchFileActivity> create(
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<FeedGroupRepository> feedGroupRepositoryProvider,
      Provider<FileDownloadChecker> fileDownloadCheckerProvider) {
    return new SearchFileActivity_MembersInjector(teamRepositoryProvider, userRepositoryProvider, roomRepositoryProvider, feedGroupRepositoryProvider, fileDownloadCheckerProvider);
  }

  @Override
  public void injectMembers(SearchFileActivity instance) {
    injectTeamRepository(instance, teamRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectRoomRepository(instance, roomRepositoryProvider.get());
    injectFeedGroupRepository(instance, feedGroupRepositoryProvider.get());
    injectFileDownloadChecker(instance, fileDownloadCheckerProvider.get());
  }

  /**
   * Each static inject method writes one field and consults no provider, so a caller can supply
   * the instance itself and set that field alone.
   */
  public static void injectTeamRepository(SearchFileActivity instance,
      TeamRepository teamRepository) {
    instance.teamRepository = teamRepository;
  }

  public static void injectUserRepository(SearchFileActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectRoomRepository(SearchFileActivity instance,
      RoomRepository roomRepository) {
    instance.roomRepository = roomRepository;
  }

  public static void injectFeedGroupRepository(SearchFileActivity instance,
      FeedGroupRepository feedGroupRepository) {
    instance.feedGroupRepository = feedGroupRepository;
  }

  public static void injectFileDownloadChecker(SearchFileActivity instance,
      FileDownloadChecker fileDownloadChecker) {
    instance.fileDownloadChecker = fileDownloadChecker;
  }
}
