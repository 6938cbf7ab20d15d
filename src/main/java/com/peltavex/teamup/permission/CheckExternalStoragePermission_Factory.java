/*
 * Dagger factory for CheckExternalStoragePermission, which takes no dependencies; get() builds a
 * new instance each time.
 */
package com.peltavex.teamup.permission;

import dagger.internal.Factory;

public final class CheckExternalStoragePermission_Factory implements Factory<CheckExternalStoragePermission> {
  @Override
  public CheckExternalStoragePermission get() {
    return newInstance();
  }

  public static CheckExternalStoragePermission_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckExternalStoragePermission newInstance() {
    return new CheckExternalStoragePermission();
  }

  /**
   * The shared factory is created only when create() first touches this holder, and class
   * initialization keeps that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final CheckExternalStoragePermission_Factory INSTANCE = new CheckExternalStoragePermission_Factory();
  }
}
