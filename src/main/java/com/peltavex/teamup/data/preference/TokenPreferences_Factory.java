/*
 * Dagger factory that builds a new TokenPreferences on each get() from the Context its provider
 * supplies. It caches nothing itself, so any scoping comes from whatever wraps it.
 */
package com.peltavex.teamup.data.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenPreferences_Factory implements Factory<TokenPreferences> {
  private final Provider<Context> contextProvider;

  public TokenPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static TokenPreferences_Factory create(Provider<Context> contextProvider) {
    return new TokenPreferences_Factory(contextProvider);
  }

  /**
   * Shared by get() and by any caller that already holds a Context and needs no Provider.
   */
  public static TokenPreferences newInstance(Context context) {
    return new TokenPreferences(context);
  }
}
