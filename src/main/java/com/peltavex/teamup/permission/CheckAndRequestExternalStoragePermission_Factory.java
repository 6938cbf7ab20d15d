/*
 * Dagger factory that builds a CheckAndRequestExternalStoragePermission around a
 * CheckExternalStoragePermission taken from its single provider.
 */
package com.peltavex.teamup.permission;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckAndRequestExternalStoragePermission_Factory implements Factory<CheckAndRequestExternalStoragePermission> {
  private final Provider<CheckExternalStoragePermission> checkExternalStoragePermissionProvider;

  public CheckAndRequestExternalStoragePermission_Factory(Provider<CheckExternalStoragePermission> checkExternalStoragePermissionProvider) {
    this.checkExternalStoragePermissionProvider = checkExternalStoragePermissionProvider;
  }

  @Override
  public CheckAndRequestExternalStoragePermission get() {
    // The checker is fetched from the provider on each call, so every result is a new wrapper
    // around whatever instance the provider returns.
    return newInstance(checkExternalStoragePermissionProvider.get());
  }

  public static CheckAndRequestExternalStoragePermission_Factory create(Provider<CheckExternalStoragePermission> checkExternalStoragePermissionProvider) {
    return new CheckAndRequestExternalStoragePermission_Factory(checkExternalStoragePermissionProvider);
  }

  /**
   * Lets callers that already have a checker build the object directly, without any provider.
   */
  public static CheckAndRequestExternalStoragePermission newInstance(
      CheckExternalStoragePermission checkExternalStoragePermission) {
    return new CheckAndRequestExternalStoragePermission(checkExternalStoragePermission);
  }
}
