/*
 * Dagger factory that turns a TeamUpModule and a Context provider into the Context returned by
 * providesLanguageAppliedContext. Each get() fetches a Context, calls the module and rejects a
 * null result.
 */
package com.peltavex.teamup.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamUpModule_ProvidesLanguageAppliedContextFactory implements Factory<Context> {
  private final TeamUpModule module;

  private final Provider<Context> contextProvider;

  public TeamUpModule_ProvidesLanguageAppliedContextFactory(TeamUpModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    // Each get() calls the module again, since this class caches nothing.
    return providesLanguageAppliedContext(module, contextProvider.get());
  }

  public static TeamUpModule_ProvidesLanguageAppliedContextFactory create(TeamUpModule module,
      Provider<Context> contextProvider) {
    return new TeamUpModule_ProvidesLanguageAppliedContextFactory(module, contextProvider);
  }

  public static Context providesLanguageAppliedContext(TeamUpModule instance, Context context) {
    // A null return from the module throws a NullPointerException with this message, so null never
    // reaches an injection site.
    return Preconditions.checkNotNull(instance.providesLanguageAppliedContext(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
