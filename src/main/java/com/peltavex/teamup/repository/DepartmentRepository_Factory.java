/*
 * Dagger factory that constructs a DepartmentRepository around the EstDatabase from its provider,
 * building a new repository on every get().
 */
package com.peltavex.teamup.repository;

import com.peltavex.teamup.data.EstDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartmentRepository_Factory implements Factory<DepartmentRepository> {
  private final Provider<EstDatabase> dbProvider;

  public DepartmentRepository_Factory(Provider<EstDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DepartmentRepository get() {
    return newInstance(dbProvider.get());
  }

  public static DepartmentRepository_Factory create(Provider<EstDatabase> dbProvider) {
    return new DepartmentRepository_Factory(dbProvider);
  }

  /**
   * Direct construction for callers that already hold the database, with no provider involved.
   */
  public static DepartmentRepository newInstance(EstDatabase db) {
    return new DepartmentRepository(db);
  }
}
