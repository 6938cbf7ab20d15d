/*
 * Builds SearchMessageAdapter instances for dependency injection from seven providers, one per
 * constructor argument. Each call to get asks every provider for its value once and passes the
 * values to newInstance in the constructor's parameter order. create is a static shortcut that
 * wraps the same providers in a new factory, and newInstance calls the constructor directly with
 * ready values.
 */
package com.peltavex.teamup.ui.search.message;

import android.content.Context;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.domain.FlatMapInjectRoomInfo;
import com.peltavex.teamup.domain.FlatMapInjectRoomItem;
import com.peltavex.teamup.domain.SearchRooms;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so nothing is resolved until get is called.
 */
public final class SearchMessageAdapter_Factory implements Factory<SearchMessageAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<FlatMapInjectRoomInfo> flatMapInjectRoomInfoProvider;

  private final Provider<FlatMapInjectRoomItem> flatMapInjectRoomItemProvider;

  private final Provider<SearchRooms> searchRoomsProvider;

  public SearchMessageAdapter_Factory(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<RestApi> restApiProvider,
      Provider<FlatMapInjectRoomInfo> flatMapInjectRoomInfoProvider,
      Provider<FlatMapInjectRoomItem> flatMapInjectRoomItemProvider,
      Provider<SearchRooms> searchRoomsProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.restApiProvider = restApiProvider;
    this.flatMapInjectRoomInfoProvider = flatMapInjectRoomInfoProvider;
    this.flatMapInjectRoomItemProvider = flatMapInjectRoomItemProvider;
    this.searchRoomsProvider = searchRoomsProvider;
  }

  @Override
  public SearchMessageAdapter get() {
    // Each call resolves all seven dependencies again and builds a separate adapter; whether the
    // dependencies themselves are shared depends on the providers passed in.
    return newInstance(contextProvider.get(), userRepositoryProvider.get(), myProfileRepositoryProvider.get(), restApiProvider.get(), flatMapInjectRoomInfoProvider.get(), flatMapInjectRoomItemProvider.get(), searchRoomsProvider.get());
  }

  /**
   * Same result as the constructor; the provider order must match the adapter constructor's
   * parameter order.
   */
  public static SearchMessageAdapter_Factory create(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<RestApi> restApiProvider,
      Provider<FlatMapInjectRoomInfo> flatMapInjectRoomInfoProvider,
      Provider<FlatMapInjectRoomItem> flatMapInjectRoomItemProvider,
      Provider<SearchRooms> searchRoomsProvider) {
    return new SearchMessageAdapter_Factory(contextProvider, userRepositoryProvider, myProfileRepositoryProvider, restApiProvider, flatMapInjectRoomInfoProvider, flatMapInjectRoomItemProvider, searchRoomsProvider);
  }

  public static SearchMessageAdapter newInstance(Context context, UserRepository userRepository,
      MyProfileRepository myProfileRepository, RestApi restApi,
      FlatMapInjectRoomInfo flatMapInjectRoomInfo, FlatMapInjectRoomItem flatMapInjectRoomItem,
      SearchRooms searchRooms) {
    // Lets callers that already hold the dependencies build the adapter without any providers.
    return new SearchMessageAdapter(context, userRepository, myProfileRepository, restApi, flatMapInjectRoomInfo, flatMapInjectRoomItem, searchRooms);
  }
}
