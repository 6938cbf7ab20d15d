/*
 * Hands Dagger the FileInfo that FileCollectionModule.providesIntentJumpFolder builds from the
 * Activity the injected provider returns. Both create and the constructor only store the module
 * and the provider.
 */
package com.peltavex.teamup.ui.filecollection;

import android.app.Activity;

import com.peltavex.teamup.data.model.FileInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileCollectionModule_ProvidesIntentJumpFolderFactory implements Factory<FileInfo> {
  private final FileCollectionModule module;

  private final Provider<Activity> activityProvider;

  public FileCollectionModule_ProvidesIntentJumpFolderFactory(FileCollectionModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FileInfo get() {
    // Each get reads the provider and calls the module again, so no FileInfo is kept between
    // calls.
    return providesIntentJumpFolder(module, activityProvider.get());
  }

  public static FileCollectionModule_ProvidesIntentJumpFolderFactory create(FileCollectionModule module,
      Provider<Activity> activityProvider) {
    return new FileCollectionModule_ProvidesIntentJumpFolderFactory(module, activityProvider);
  }

  /**
   * No null check is made here, so a null from the module passes straight through.
   */
  public static FileInfo providesIntentJumpFolder(FileCollectionModule instance, Activity activity) {
    return instance.providesIntentJumpFolder(activity);
  }
}
