/*
 * Fills the single injectable field of a PostVoteActivity, the storage-permission helper. The
 * provider is kept at construction. Each injectMembers call resolves it and assigns the result
 * through a static setter that writes the field directly.
 */
package com.peltavex.teamup.ui.vote.post;

import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostVoteActivity_MembersInjector implements MembersInjector<PostVoteActivity> {
  private final Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider;

  public PostVoteActivity_MembersInjector(
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    this.checkAndRequestExternalStoragePermissionProvider = checkAndRequestExternalStoragePermissionProvider;
  }

  public static MembersInjector<PostVoteActivity> create(
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    return new PostVoteActivity_MembersInjector(checkAndRequestExternalStoragePermissionProvider);
  }

  @Override
  public void injectMembers(PostVoteActivity instance) {
    // The provider is asked again on every injection, so no value is held between injected
    // activities.
    injectCheckAndRequestExternalStoragePermission(instance, checkAndRequestExternalStoragePermissionProvider.get());
  }

  /**
   * Can be called alone to set the field from a helper already obtained elsewhere.
   */
  public static void injectCheckAndRequestExternalStoragePermission(PostVoteActivity instance,
      CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission) {
    instance.checkAndRequestExternalStoragePermission = checkAndRequestExternalStoragePermission;
  }
}
