package com.peltavex.teamup.ui.room;

import androidx.fragment.app.Fragment;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.domain.DeleteRoom;
import com.peltavex.teamup.domain.ExitRoom;
import com.peltavex.teamup.domain.GetDeleteRoomConfig;
import com.peltavex.teamup.domain.GetNhBanner;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.RoomRepository;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for RoomPresenter. There is no caching, so every get() builds a new presenter
 * from fresh provider values.
 */
public final class RoomPresenter_Factory implements Factory<RoomPresenter> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<GetNhBanner> getNhBannerProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  private final Provider<DeleteRoom> deleteRoomProvider;

  private final Provider<ExitRoom> exitRoomProvider;

  private final Provider<GetDeleteRoomConfig> getDeleteRoomConfigProvider;

  public RoomPresenter_Factory(Provider<Fragment> fragmentProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<GetNhBanner> getNhBannerProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<DeleteRoom> deleteRoomProvider, Provider<ExitRoom> exitRoomProvider,
      Provider<GetDeleteRoomConfig> getDeleteRoomConfigProvider) {
    this.fragmentProvider = fragmentProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.getNhBannerProvider = getNhBannerProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
    this.deleteRoomProvider = deleteRoomProvider;
    this.exitRoomProvider = exitRoomProvider;
    this.getDeleteRoomConfigProvider = getDeleteRoomConfigProvider;
  }

  @Override
  public RoomPresenter get() {
    // Each new presenter subscribes to the team index stream in its constructor. The argument
    // order must match the RoomPresenter constructor.
    return newInstance(fragmentProvider.get(), roomRepositoryProvider.get(), teamRepositoryProvider.get(), myProfileRepositoryProvider.get(), getNhBannerProvider.get(), eventsDispatcherProvider.get(), deleteRoomProvider.get(), exitRoomProvider.get(), getDeleteRoomConfigProvider.get());
  }

  /**
   * Wraps the given providers; no provider is called until get().
   */
  public static RoomPresenter_Factory create(Provider<Fragment> fragmentProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<GetNhBanner> getNhBannerProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<DeleteRoom> deleteRoomProvider, Provider<ExitRoom> exitRoomProvider,
      Provider<GetDeleteRoomConfig> getDeleteRoomConfigProvider) {
    return new RoomPresenter_Factory(fragmentProvider, roomRepositoryProvider, teamRepositoryProvider, myProfileRepositoryProvider, getNhBannerProvider, eventsDispatcherProvider, deleteRoomProvider, exitRoomProvider, getDeleteRoomConfigProvider);
  }

  /**
   * Builds a presenter from ready values, without going through the providers.
   */
  public static RoomPresenter newInstance(Fragment fragment, RoomRepository roomRepository,
      TeamRepository teamRepository, MyProfileRepository myProfileRepository,
      GetNhBanner getNhBanner, EventsDispatcher eventsDispatcher, DeleteRoom deleteRoom,
      ExitRoom exitRoom, GetDeleteRoomConfig getDeleteRoomConfig) {
    return new RoomPresenter(fragment, roomRepository, teamRepository, myProfileRepository, getNhBanner, eventsDispatcher, deleteRoom, exitRoom, getDeleteRoomConfig);
  }
}
