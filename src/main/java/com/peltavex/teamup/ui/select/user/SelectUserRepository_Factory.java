/*
 * Dagger factory for SelectUserRepository, which needs no dependencies and is built by its
 * no-argument constructor.
 */
package com.peltavex.teamup.ui.select.user;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class SelectUserRepository_Factory implements Factory<SelectUserRepository> {
  @Override
  public SelectUserRepository get() {
    // Each get() builds a new repository; nothing is cached here.
    return newInstance();
  }

  public static SelectUserRepository_Factory create() {
    // The lazily created holder class gives a single factory instance for the whole process.
    return InstanceHolder.INSTANCE;
  }

  public static SelectUserRepository newInstance() {
    return new SelectUserRepository();
  }

  private static final class InstanceHolder {
    private static final SelectUserRepository_Factory INSTANCE = new SelectUserRepository_Factory();
  }
}
