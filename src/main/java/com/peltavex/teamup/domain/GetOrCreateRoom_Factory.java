/*
 * Builds GetOrCreateRoom instances from a RoomRepository provider that the constructor stores and
 * get() resolves.
 */
package com.peltavex.teamup.domain;

import com.peltavex.teamup.repository.RoomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrCreateRoom_Factory implements Factory<GetOrCreateRoom> {
  private final Provider<RoomRepository> roomRepositoryProvider;

  public GetOrCreateRoom_Factory(Provider<RoomRepository> roomRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public GetOrCreateRoom get() {
    // Every call yields a separate GetOrCreateRoom; only the provider decides whether they share
    // one RoomRepository.
    return newInstance(roomRepositoryProvider.get());
  }

  public static GetOrCreateRoom_Factory create(Provider<RoomRepository> roomRepositoryProvider) {
    return new GetOrCreateRoom_Factory(roomRepositoryProvider);
  }

  public static GetOrCreateRoom newInstance(RoomRepository roomRepository) {
    return new GetOrCreateRoom(roomRepository);
  }
}
