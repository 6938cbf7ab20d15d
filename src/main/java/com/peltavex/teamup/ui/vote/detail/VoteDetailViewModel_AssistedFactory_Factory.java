/*
 * Supplies VoteDetailViewModel_AssistedFactory objects to the Dagger graph. It holds seven
 * providers given at construction. On each get call it passes those providers themselves, not
 * their values, through newInstance into a new assisted factory, which defers resolving them until
 * a view model is created. The static create and newInstance methods let callers build this
 * factory and the assisted factory without calling either constructor directly.
 */
package com.peltavex.teamup.ui.vote.detail;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.domain.mapper.VoteEventMapper;
import com.peltavex.teamup.domain.vote.GetVoteDetail;
import com.peltavex.teamup.repository.FileRepository;
import com.peltavex.teamup.repository.RoomRepository;
import com.peltavex.teamup.repository.vote.RemoteVoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoteDetailViewModel_AssistedFactory_Factory implements Factory<VoteDetailViewModel_AssistedFactory> {
  /**
   * Providers are kept unresolved and handed on as they are, so the assisted factory can resolve
   * them later for each view model.
   */
  private final Provider<EstDatabase> estDatabaseProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<GetVoteDetail> getVoteDetailProvider;

  private final Provider<RemoteVoteRepository> remoteVoteRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<VoteEventMapper> eventMapperProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  public VoteDetailViewModel_AssistedFactory_Factory(Provider<EstDatabase> estDatabaseProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<GetVoteDetail> getVoteDetailProvider,
      Provider<RemoteVoteRepository> remoteVoteRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<VoteEventMapper> eventMapperProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    this.estDatabaseProvider = estDatabaseProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.getVoteDetailProvider = getVoteDetailProvider;
    this.remoteVoteRepositoryProvider = remoteVoteRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.eventMapperProvider = eventMapperProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
  }

  @Override
  public VoteDetailViewModel_AssistedFactory get() {
    // No instance is cached here, so every get call builds a new assisted factory.
    return newInstance(estDatabaseProvider, roomRepositoryProvider, getVoteDetailProvider, remoteVoteRepositoryProvider, fileRepositoryProvider, eventMapperProvider, eventsDispatcherProvider);
  }

  /**
   * Static counterpart of the constructor, building this factory from the seven providers in the
   * same order.
   */
  public static VoteDetailViewModel_AssistedFactory_Factory create(
      Provider<EstDatabase> estDatabaseProvider, Provider<RoomRepository> roomRepositoryProvider,
      Provider<GetVoteDetail> getVoteDetailProvider,
      Provider<RemoteVoteRepository> remoteVoteRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<VoteEventMapper> eventMapperProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    return new VoteDetailViewModel_AssistedFactory_Factory(estDatabaseProvider, roomRepositoryProvider, getVoteDetailProvider, remoteVoteRepositoryProvider, fileRepositoryProvider, eventMapperProvider, eventsDispatcherProvider);
  }

  /**
   * Each argument is a provider rather than a value, so building the assisted factory resolves no
   * dependency.
   */
  public static VoteDetailViewModel_AssistedFactory newInstance(
      Provider<EstDatabase> estDatabase, Provider<RoomRepository> roomRepository,
      Provider<GetVoteDetail> getVoteDetail, Provider<RemoteVoteRepository> remoteVoteRepository,
      Provider<FileRepository> fileRepository, Provider<VoteEventMapper> eventMapper,
      Provider<EventsDispatcher> eventsDispatcher) {
    return new VoteDetailViewModel_AssistedFactory(estDatabase, roomRepository, getVoteDetail, remoteVoteRepository, fileRepository, eventMapper, eventsDispatcher);
  }
}
