/*
 * Hands Dagger the FileCollectionActivity Mode that FileCollectionModule.providesIntentMode
 * derives from the Activity the injected provider returns, and fails fast on null.
 */
package com.peltavex.teamup.ui.filecollection;

import android.app.Activity;

import com.peltavex.teamup.ui.filecollection.FileCollectionActivity.Mode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FileCollectionModule_ProvidesIntentModeFactory implements Factory<Mode> {
  private final FileCollectionModule module;

  private final Provider<Activity> activityProvider;

  public FileCollectionModule_ProvidesIntentModeFactory(FileCollectionModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Mode get() {
    // Construction only stores the provider, so the Activity is first requested here, on each get.
    return providesIntentMode(module, activityProvider.get());
  }

  public static FileCollectionModule_ProvidesIntentModeFactory create(FileCollectionModule module,
      Provider<Activity> activityProvider) {
    return new FileCollectionModule_ProvidesIntentModeFactory(module, activityProvider);
  }

  public static Mode providesIntentMode(FileCollectionModule instance, Activity activity) {
    // If the module returns null, checkNotNull throws with the message below, so callers of get
    // never receive a null Mode.
    return Preconditions.checkNotNull(instance.providesIntentMode(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
