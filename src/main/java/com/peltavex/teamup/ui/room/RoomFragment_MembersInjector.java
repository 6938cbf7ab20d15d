/*
 * Injects the RoomPresenter into a RoomFragment's field. create wraps a presenter provider.
 * injectMembers asks that provider for a presenter on each call and assigns it with
 * injectRoomPresenter. The static injectRoomPresenter can also assign a presenter directly without
 * a provider.
 */
package com.peltavex.teamup.ui.room;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomFragment_MembersInjector implements MembersInjector<RoomFragment> {
  private final Provider<RoomPresenter> roomPresenterProvider;

  public RoomFragment_MembersInjector(Provider<RoomPresenter> roomPresenterProvider) {
    this.roomPresenterProvider = roomPresenterProvider;
  }

  public static MembersInjector<RoomFragment> create(
      Provider<RoomPresenter> roomPresenterProvider) {
    return new RoomFragment_MembersInjector(roomPresenterProvider);
  }

  @Override
  public void injectMembers(RoomFragment instance) {
    injectRoomPresenter(instance, roomPresenterProvider.get());
  }

  public static void injectRoomPresenter(RoomFragment instance, RoomPresenter roomPresenter) {
    // Writes the package-visible field directly, so the field cannot be private.
    instance.roomPresenter = roomPresenter;
  }
}
