/*
 * Declares the hook Hilt uses to inject a ShareRoomFragment.
 */
package com.peltavex.teamup.ui.share;

public interface ShareRoomFragment_GeneratedInjector {
  void injectShareRoomFragment(ShareRoomFragment shareRoomFragment);
}
