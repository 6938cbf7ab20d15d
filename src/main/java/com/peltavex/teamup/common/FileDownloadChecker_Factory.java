/*
 * Supplies FileDownloadChecker objects built around a storage-permission checker. get fetches a
 * checker from the single provider on every call and hands it to newInstance, which calls the
 * constructor, so each get returns a new FileDownloadChecker. create is a static shortcut for the
 * constructor.
 */
package com.peltavex.teamup.common;

import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloadChecker_Factory implements Factory<FileDownloadChecker> {
  private final Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider;

  public FileDownloadChecker_Factory(
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    this.checkAndRequestExternalStoragePermissionProvider = checkAndRequestExternalStoragePermissionProvider;
  }

  @Override
  public FileDownloadChecker get() {
    return newInstance(checkAndRequestExternalStoragePermissionProvider.get());
  }

  public static FileDownloadChecker_Factory create(
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    return new FileDownloadChecker_Factory(checkAndRequestExternalStoragePermissionProvider);
  }

  /**
   * Usable without any provider when the permission checker is already at hand.
   */
  public static FileDownloadChecker newInstance(
      CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission) {
    return new FileDownloadChecker(checkAndRequestExternalStoragePermission);
  }
}
