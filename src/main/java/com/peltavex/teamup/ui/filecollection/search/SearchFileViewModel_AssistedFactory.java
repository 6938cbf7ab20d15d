/*
 * Builds a SearchFileViewModel from seven providers plus a SavedStateHandle given at creation
 * time. The providers stay unresolved until create runs. Each call to create then asks every
 * provider for its dependency and passes the results to the constructor in a fixed order, with the
 * handle last.
 */
package com.peltavex.teamup.ui.filecollection.search;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.domain.GetTeams;
import com.peltavex.teamup.domain.SearchFileOnRemote;
import com.peltavex.teamup.domain.TrashFilesOnCloud;
import com.peltavex.teamup.domain.cloud.CopyFileToCloud;
import com.peltavex.teamup.repository.FeedGroupRepository;
import com.peltavex.teamup.repository.FileRepository;
import com.peltavex.teamup.repository.RoomRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SearchFileViewModel_AssistedFactory implements ViewModelAssistedFactory<SearchFileViewModel> {
  private final Provider<SearchFileOnRemote> searchFileOnRemote;

  /**
   * Holds a TrashFilesOnCloud provider despite the field name; it fills the second constructor
   * argument.
   */
  private final Provider<TrashFilesOnCloud> deleteFileOnCloud;

  private final Provider<CopyFileToCloud> copyFileToCloud;

  private final Provider<GetTeams> getTeams;

  private final Provider<FeedGroupRepository> feedGroupRepository;

  private final Provider<RoomRepository> roomRepository;

  private final Provider<FileRepository> fileRepository;

  @Inject
  SearchFileViewModel_AssistedFactory(Provider<SearchFileOnRemote> searchFileOnRemote,
      Provider<TrashFilesOnCloud> deleteFileOnCloud, Provider<CopyFileToCloud> copyFileToCloud,
      Provider<GetTeams> getTeams, Provider<FeedGroupRepository> feedGroupRepository,
      Provider<RoomRepository> roomRepository, Provider<FileRepository> fileRepository) {
    this.searchFileOnRemote = searchFileOnRemote;
    this.deleteFileOnCloud = deleteFileOnCloud;
    this.copyFileToCloud = copyFileToCloud;
    this.getTeams = getTeams;
    this.feedGroupRepository = feedGroupRepository;
    this.roomRepository = roomRepository;
    this.fileRepository = fileRepository;
  }

  @Override
  public SearchFileViewModel create(SavedStateHandle arg0) {
    return new SearchFileViewModel(searchFileOnRemote.get(), deleteFileOnCloud.get(), copyFileToCloud.get(), getTeams.get(), feedGroupRepository.get(), roomRepository.get(), fileRepository.get(), arg0);
  }
}
