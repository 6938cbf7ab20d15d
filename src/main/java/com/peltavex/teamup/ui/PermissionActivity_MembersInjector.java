/*
 * Dagger members injector that fills PermissionActivity's storage-permission field. injectMembers
 * asks the provider for a value on each call and passes it to the static setter, which writes the
 * field directly.
 */
package com.peltavex.teamup.ui;

import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionActivity_MembersInjector implements MembersInjector<PermissionActivity> {
  private final Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider;

  public PermissionActivity_MembersInjector(
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    this.checkAndRequestExternalStoragePermissionProvider = checkAndRequestExternalStoragePermissionProvider;
  }

  /**
   * Returns a new injector on every call; nothing is cached here.
   */
  public static MembersInjector<PermissionActivity> create(
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    return new PermissionActivity_MembersInjector(checkAndRequestExternalStoragePermissionProvider);
  }

  @Override
  public void injectMembers(PermissionActivity instance) {
    injectCheckAndRequestExternalStoragePermission(instance, checkAndRequestExternalStoragePermissionProvider.get());
  }

  public static void injectCheckAndRequestExternalStoragePermission(
      PermissionActivity instance,
      CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission) {
    // Assigns the field directly, which works only because it is not private and both classes
    // share a package.
    instance.checkAndRequestExternalStoragePermission = checkAndRequestExternalStoragePermission;
  }
}
