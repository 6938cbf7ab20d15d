/*
 * Hands Dagger an ArrayDeque of FileInfo built by FileCollectionModule.providesIntentJumpParents
 * from the Activity the injected provider returns, and refuses a null result. get delegates to the
 * static helper, which makes the module call and then runs the check.
 */
package com.peltavex.teamup.ui.filecollection;

import android.app.Activity;

import com.peltavex.teamup.data.model.FileInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayDeque;

import javax.inject.Provider;

public final class FileCollectionModule_ProvidesIntentJumpParentsFactory implements Factory<ArrayDeque<FileInfo>> {
  private final FileCollectionModule module;

  private final Provider<Activity> activityProvider;

  public FileCollectionModule_ProvidesIntentJumpParentsFactory(FileCollectionModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ArrayDeque<FileInfo> get() {
    // This is a fresh call on every get, and the deque is not cached, so each injection receives
    // whatever the module returns at that moment.
    return providesIntentJumpParents(module, activityProvider.get());
  }

  public static FileCollectionModule_ProvidesIntentJumpParentsFactory create(FileCollectionModule module,
      Provider<Activity> activityProvider) {
    return new FileCollectionModule_ProvidesIntentJumpParentsFactory(module, activityProvider);
  }

  public static ArrayDeque<FileInfo> providesIntentJumpParents(FileCollectionModule instance,
      Activity activity) {
    // A null deque throws here with the given message instead of being injected.
    return Preconditions.checkNotNull(instance.providesIntentJumpParents(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
