/*
 * Produces SearchFileViewModel_AssistedFactory instances for the dependency graph. It keeps seven
 * providers given to its constructor or to create. On each get() it builds a new assisted factory
 * through newInstance, handing over the providers themselves rather than the values they yield.
 * Resolving the search, trash, copy, team and repository dependencies is thus postponed until the
 * assisted factory's create is called for a view model.
 */
package com.peltavex.teamup.ui.filecollection.search;

import com.peltavex.teamup.domain.GetTeams;
import com.peltavex.teamup.domain.SearchFileOnRemote;
import com.peltavex.teamup.domain.TrashFilesOnCloud;
import com.peltavex.teamup.domain.cloud.CopyFileToCloud;
import com.peltavex.teamup.repository.FeedGroupRepository;
import com.peltavex.teamup.repository.FileRepository;
import com.peltavex.teamup.repository.RoomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFileViewModel_AssistedFactory_Factory implements Factory<SearchFileViewModel_AssistedFactory> {
  private final Provider<SearchFileOnRemote> searchFileOnRemoteProvider;

  /**
   * Typed to TrashFilesOnCloud; it feeds the assisted factory's deleteFileOnCloud parameter.
   */
  private final Provider<TrashFilesOnCloud> deleteFileOnCloudProvider;

  private final Provider<CopyFileToCloud> copyFileToCloudProvider;

  private final Provider<GetTeams> getTeamsProvider;

  private final Provider<FeedGroupRepository> feedGroupRepositoryProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  public SearchFileViewModel_AssistedFactory_Factory(
      Provider<SearchFileOnRemote> searchFileOnRemoteProvider,
      Provider<TrashFilesOnCloud> deleteFileOnCloudProvider,
      Provider<CopyFileToCloud> copyFileToCloudProvider, Provider<GetTeams> getTeamsProvider,
      Provider<FeedGroupRepository> feedGroupRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    this.searchFileOnRemoteProvider = searchFileOnRemoteProvider;
    this.deleteFileOnCloudProvider = deleteFileOnCloudProvider;
    this.copyFileToCloudProvider = copyFileToCloudProvider;
    this.getTeamsProvider = getTeamsProvider;
    this.feedGroupRepositoryProvider = feedGroupRepositoryProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public SearchFileViewModel_AssistedFactory get() {
    return newInstance(searchFileOnRemoteProvider, deleteFileOnCloudProvider, copyFileToCloudProvider, getTeamsProvider, feedGroupRepositoryProvider, roomRepositoryProvider, fileRepositoryProvider);
  }

  /**
   * Captures the providers once; every later get() reuses them.
   */
  public static SearchFileViewModel_AssistedFactory_Factory create(
      Provider<SearchFileOnRemote> searchFileOnRemoteProvider,
      Provider<TrashFilesOnCloud> deleteFileOnCloudProvider,
      Provider<CopyFileToCloud> copyFileToCloudProvider, Provider<GetTeams> getTeamsProvider,
      Provider<FeedGroupRepository> feedGroupRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    return new SearchFileViewModel_AssistedFactory_Factory(searchFileOnRemoteProvider, deleteFileOnCloudProvider, copyFileToCloudProvider, getTeamsProvider, feedGroupRepositoryProvider, roomRepositoryProvider, fileRepositoryProvider);
  }

  /**
   * Builds the assisted factory from explicit providers without needing a Factory instance, so
   * other code can create one directly with providers of its own.
   */
  public static SearchFileViewModel_AssistedFactory newInstance(
      Provider<SearchFileOnRemote> searchFileOnRemote,
      Provider<TrashFilesOnCloud> deleteFileOnCloud,
      Provider<CopyFileToCloud> copyFileToCloud, Provider<GetTeams> getTeams,
      Provider<FeedGroupRepository> feedGroupRepository,
      Provider<RoomRepository> roomRepository, Provider<FileRepository> fileRepository) {
    return new SearchFileViewModel_AssistedFactory(searchFileOnRemote, deleteFileOnCloud, copyFileToCloud, getTeams, feedGroupRepository, roomRepository, fileRepository);
  }
}
