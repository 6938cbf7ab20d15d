/*
 * Hilt entry point that injects fields into a RoomFragment.
 */
package com.peltavex.teamup.ui.room;

public interface RoomFragment_GeneratedInjector {
  void injectRoomFragment(RoomFragment roomFragment);
}
