/*
 * Creates PeopleMapper objects from an Android Context and the EstDatabase. Both come from
 * providers that are resolved each time get is called.
 */
package com.peltavex.teamup.ui.people.common;

import android.content.Context;

import com.peltavex.teamup.data.EstDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeopleMapper_Factory implements Factory<PeopleMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<EstDatabase> estDatabaseProvider;

  public PeopleMapper_Factory(Provider<Context> contextProvider,
      Provider<EstDatabase> estDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.estDatabaseProvider = estDatabaseProvider;
  }

  /**
   * Unlike the assisted-factory factories, this resolves both providers immediately. Each call
   * therefore constructs a new PeopleMapper from whatever Context and database the providers
   * return at that moment.
   */
  @Override
  public PeopleMapper get() {
    return newInstance(contextProvider.get(), estDatabaseProvider.get());
  }

  public static PeopleMapper_Factory create(Provider<Context> contextProvider,
      Provider<EstDatabase> estDatabaseProvider) {
    return new PeopleMapper_Factory(contextProvider, estDatabaseProvider);
  }

  /**
   * Builds a mapper from concrete values, so callers can skip providers entirely.
   */
  public static PeopleMapper newInstance(Context context, EstDatabase estDatabase) {
    return new PeopleMapper(context, estDatabase);
  }
}
