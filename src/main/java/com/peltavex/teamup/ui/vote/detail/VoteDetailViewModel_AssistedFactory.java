/*
 * Builds VoteDetailViewModel instances on demand for Hilt's view model factory. Dagger injects
 * seven providers into the constructor. Each create call resolves every provider and passes the
 * results to the view model constructor in a fixed positional order that must match
 * VoteDetailViewModel's parameters.
 */
package com.peltavex.teamup.ui.vote.detail;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.domain.mapper.VoteEventMapper;
import com.peltavex.teamup.domain.vote.GetVoteDetail;
import com.peltavex.teamup.repository.FileRepository;
import com.peltavex.teamup.repository.RoomRepository;
import com.peltavex.teamup.repository.vote.RemoteVoteRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class VoteDetailViewModel_AssistedFactory implements ViewModelAssistedFactory<VoteDetailViewModel> {
  /**
   * Each field holds a provider, not a value, so nothing is resolved when this factory is built.
   */
  private final Provider<EstDatabase> estDatabase;

  private final Provider<RoomRepository> roomRepository;

  private final Provider<GetVoteDetail> getVoteDetail;

  private final Provider<RemoteVoteRepository> remoteVoteRepository;

  private final Provider<FileRepository> fileRepository;

  private final Provider<VoteEventMapper> eventMapper;

  private final Provider<EventsDispatcher> eventsDispatcher;

  @Inject
  VoteDetailViewModel_AssistedFactory(Provider<EstDatabase> estDatabase,
      Provider<RoomRepository> roomRepository, Provider<GetVoteDetail> getVoteDetail,
      Provider<RemoteVoteRepository> remoteVoteRepository,
      Provider<FileRepository> fileRepository, Provider<VoteEventMapper> eventMapper,
      Provider<EventsDispatcher> eventsDispatcher) {
    this.estDatabase = estDatabase;
    this.roomRepository = roomRepository;
    this.getVoteDetail = getVoteDetail;
    this.remoteVoteRepository = remoteVoteRepository;
    this.fileRepository = fileRepository;
    this.eventMapper = eventMapper;
    this.eventsDispatcher = eventsDispatcher;
  }

  @Override
  public VoteDetailViewModel create(SavedStateHandle arg0) {
    // Providers are resolved here, at creation time, so each view model gets whatever the bindings
    // yield at the moment it is created.
    return new VoteDetailViewModel(estDatabase.get(), roomRepository.get(), getVoteDetail.get(), remoteVoteRepository.get(), fileRepository.get(), eventMapper.get(), eventsDispatcher.get());
  }
}
