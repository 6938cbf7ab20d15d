/*
 * Builds TeamFilePresenter instances from fourteen injected providers. The constructor and create
 * only store the providers and resolve nothing. Each get call then asks every provider for a
 * value, in the presenter constructor's parameter order, and passes them all to newInstance.
 * newInstance is the single place that calls the presenter constructor, so it can also be used
 * directly when every dependency is already at hand.
 */
package com.peltavex.teamup.ui.filecollection;

import android.content.Context;

import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.domain.FlatMapInjectRoomInfo;
import com.peltavex.teamup.domain.FlatMapInjectRoomItem;
import com.peltavex.teamup.domain.GetRoomName;
import com.peltavex.teamup.domain.cloud.CopyFileToCloud;
import com.peltavex.teamup.repository.RoomRepository;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.repository.UserRepository;
import com.peltavex.teamup.ui.filecollection.adapter.FileCollectionMenuAdapter;
import com.peltavex.teamup.ui.filecollection.adapter.TeamFileAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamFilePresenter_Factory implements Factory<TeamFilePresenter> {
  /**
   * Each field holds a Provider rather than a value, so resolving the dependency waits until get
   * runs, and it happens again on every get.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TeamFileAdapter> adapterProvider;

  private final Provider<FileCollectionMenuAdapter> menuAdapterProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<FlatMapInjectRoomInfo> flatMapInjectRoomInfoProvider;

  private final Provider<FlatMapInjectRoomItem> flatMapInjectRoomItemProvider;

  private final Provider<CopyFileToCloud> copyFileToCloudProvider;

  private final Provider<EstDatabase> estDatabaseProvider;

  private final Provider<FeedGroupInfo> feedGroupInfoProvider;

  private final Provider<RoomInfo> roomInfoProvider;

  /**
   * Supplies the nested Mode type declared by FileCollectionActivity.
   */
  private final Provider<FileCollectionActivity.Mode> modeProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetRoomName> getRoomNameProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  /**
   * Only assigns the providers and calls none of them, so it does no dependency work and has no
   * side effects at this point.
   */
  public TeamFilePresenter_Factory(Provider<Context> contextProvider,
      Provider<TeamFileAdapter> adapterProvider,
      Provider<FileCollectionMenuAdapter> menuAdapterProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<FlatMapInjectRoomInfo> flatMapInjectRoomInfoProvider,
      Provider<FlatMapInjectRoomItem> flatMapInjectRoomItemProvider,
      Provider<CopyFileToCloud> copyFileToCloudProvider,
      Provider<EstDatabase> estDatabaseProvider,
      Provider<FeedGroupInfo> feedGroupInfoProvider,
      Provider<RoomInfo> roomInfoProvider,
      Provider<FileCollectionActivity.Mode> modeProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetRoomName> getRoomNameProvider,
      Provider<RoomRepository> roomRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
    this.menuAdapterProvider = menuAdapterProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.flatMapInjectRoomInfoProvider = flatMapInjectRoomInfoProvider;
    this.flatMapInjectRoomItemProvider = flatMapInjectRoomItemProvider;
    this.copyFileToCloudProvider = copyFileToCloudProvider;
    this.estDatabaseProvider = estDatabaseProvider;
    this.feedGroupInfoProvider = feedGroupInfoProvider;
    this.roomInfoProvider = roomInfoProvider;
    this.modeProvider = modeProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getRoomNameProvider = getRoomNameProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  /**
   * Each call resolves all fourteen providers and returns a new presenter. Whether the
   * dependencies are shared between presenters depends on how each provider is scoped, not on this
   * method.
   */
  @Override
  public TeamFilePresenter get() {
    // The arguments follow the parameter order of newInstance one to one. Each position has its
    // own declared type, so two providers swapped here would fail to compile instead of silently
    // mixing up dependencies.
    return newInstance(contextProvider.get(), adapterProvider.get(), menuAdapterProvider.get(), teamRepositoryProvider.get(), flatMapInjectRoomInfoProvider.get(), flatMapInjectRoomItemProvider.get(), copyFileToCloudProvider.get(), estDatabaseProvider.get(), feedGroupInfoProvider.get(), roomInfoProvider.get(), modeProvider.get(), userRepositoryProvider.get(), getRoomNameProvider.get(), roomRepositoryProvider.get());
  }

  /**
   * A static entry point that does the same as the constructor, without using the constructor
   * syntax.
   */
  public static TeamFilePresenter_Factory create(Provider<Context> contextProvider,
      Provider<TeamFileAdapter> adapterProvider,
      Provider<FileCollectionMenuAdapter> menuAdapterProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<FlatMapInjectRoomInfo> flatMapInjectRoomInfoProvider,
      Provider<FlatMapInjectRoomItem> flatMapInjectRoomItemProvider,
      Provider<CopyFileToCloud> copyFileToCloudProvider,
      Provider<EstDatabase> estDatabaseProvider,
      Provider<FeedGroupInfo> feedGroupInfoProvider,
      Provider<RoomInfo> roomInfoProvider,
      Provider<FileCollectionActivity.Mode> modeProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetRoomName> getRoomNameProvider,
      Provider<RoomRepository> roomRepositoryProvider) {
    return new TeamFilePresenter_Factory(contextProvider, adapterProvider, menuAdapterProvider, teamRepositoryProvider, flatMapInjectRoomInfoProvider, flatMapInjectRoomItemProvider, copyFileToCloudProvider, estDatabaseProvider, feedGroupInfoProvider, roomInfoProvider, modeProvider, userRepositoryProvider, getRoomNameProvider, roomRepositoryProvider);
  }

  /**
   * Passes the given values straight to the TeamFilePresenter constructor in the same order, with
   * no providers involved. It does nothing beyond that call, so any setup the presenter needs must
   * happen in its constructor.
   */
  public static TeamFilePresenter newInstance(Context context, TeamFileAdapter adapter,
      FileCollectionMenuAdapter menuAdapter, TeamRepository teamRepository,
      FlatMapInjectRoomInfo flatMapInjectRoomInfo,
      FlatMapInjectRoomItem flatMapInjectRoomItem, CopyFileToCloud copyFileToCloud,
      EstDatabase estDatabase, FeedGroupInfo feedGroupInfo, RoomInfo roomInfo,
      FileCollectionActivity.Mode mode, UserRepository userRepository, GetRoomName getRoomName,
      RoomRepository roomRepository) {
    return new TeamFilePresenter(context, adapter, menuAdapter, teamRepository, flatMapInjectRoomInfo, flatMapInjectRoomItem, copyFileToCloud, estDatabase, feedGroupInfo, roomInfo, mode, userRepository, getRoomName, roomRepository);
  }
}
