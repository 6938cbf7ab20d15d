/*
 * Dagger factory that supplies Resources by passing the Context from its provider to
 * TeamUpModule.providesResources. Each get() repeats that call and rejects a null result.
 */
package com.peltavex.teamup.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamUpModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final TeamUpModule module;

  private final Provider<Context> contextProvider;

  public TeamUpModule_ProvidesResourcesFactory(TeamUpModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // Nothing is cached here, so repeated get() calls each ask the module again.
    return providesResources(module, contextProvider.get());
  }

  public static TeamUpModule_ProvidesResourcesFactory create(TeamUpModule module,
      Provider<Context> contextProvider) {
    return new TeamUpModule_ProvidesResourcesFactory(module, contextProvider);
  }

  public static Resources providesResources(TeamUpModule instance, Context context) {
    // A null Resources from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesResources(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
