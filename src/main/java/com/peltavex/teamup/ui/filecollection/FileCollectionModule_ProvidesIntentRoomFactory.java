/*
 * Hands Dagger the RoomInfo that FileCollectionModule.providesIntentRoom produces from the
 * Activity the injected provider returns.
 */
package com.peltavex.teamup.ui.filecollection;

import android.app.Activity;

import com.peltavex.teamup.data.model.RoomInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileCollectionModule_ProvidesIntentRoomFactory implements Factory<RoomInfo> {
  private final FileCollectionModule module;

  private final Provider<Activity> activityProvider;

  public FileCollectionModule_ProvidesIntentRoomFactory(FileCollectionModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RoomInfo get() {
    // Each get repeats the provider lookup and the module call, so no RoomInfo is cached.
    return providesIntentRoom(module, activityProvider.get());
  }

  public static FileCollectionModule_ProvidesIntentRoomFactory create(FileCollectionModule module,
      Provider<Activity> activityProvider) {
    return new FileCollectionModule_ProvidesIntentRoomFactory(module, activityProvider);
  }

  public static RoomInfo providesIntentRoom(FileCollectionModule instance, Activity activity) {
    // Unlike the Mode and jump-parents factories, no null check wraps this call, so a null
    // RoomInfo reaches the caller.
    return instance.providesIntentRoom(activity);
  }
}
