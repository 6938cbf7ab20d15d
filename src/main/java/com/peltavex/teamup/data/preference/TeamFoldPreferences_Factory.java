/*
 * Dagger factory that builds TeamFoldPreferences; get() asks the Context provider for a Context on
 * every call and hands it to the constructor through newInstance.
 */
package com.peltavex.teamup.data.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamFoldPreferences_Factory implements Factory<TeamFoldPreferences> {
  private final Provider<Context> contextProvider;

  public TeamFoldPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TeamFoldPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static TeamFoldPreferences_Factory create(Provider<Context> contextProvider) {
    return new TeamFoldPreferences_Factory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context, skipping the provider.
   */
  public static TeamFoldPreferences newInstance(Context context) {
    return new TeamFoldPreferences(context);
  }
}
