/*
 * Hands Dagger a FeedGroupInfo by calling FileCollectionModule.providesIntentFeedGroup with the
 * Activity the injected provider returns. Both get and the static helper follow that one path.
 */
package com.peltavex.teamup.ui.filecollection;

import android.app.Activity;

import com.peltavex.teamup.data.model.FeedGroupInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileCollectionModule_ProvidesIntentFeedGroupFactory implements Factory<FeedGroupInfo> {
  private final FileCollectionModule module;

  private final Provider<Activity> activityProvider;

  public FileCollectionModule_ProvidesIntentFeedGroupFactory(FileCollectionModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FeedGroupInfo get() {
    // Nothing is cached here: each get fetches the Activity again and asks the module anew.
    return providesIntentFeedGroup(module, activityProvider.get());
  }

  public static FileCollectionModule_ProvidesIntentFeedGroupFactory create(FileCollectionModule module,
      Provider<Activity> activityProvider) {
    return new FileCollectionModule_ProvidesIntentFeedGroupFactory(module, activityProvider);
  }

  /**
   * The module's result is returned without a check, so a null FeedGroupInfo reaches the caller as
   * it is.
   */
  public static FeedGroupInfo providesIntentFeedGroup(FileCollectionModule instance,
      Activity activity) {
    return instance.providesIntentFeedGroup(activity);
  }
}
