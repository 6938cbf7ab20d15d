/*
 * Fills the configPreferences field of MainGroupFeedBalloonActivity. The constructor or create
 * keeps the given provider. Each injectMembers call takes one instance from it and passes it to
 * the static setter, which assigns the field directly. The activity reads that field in onCreate
 * right after super.onCreate, so injection must be done by then.
 */
package com.peltavex.teamup.ui.main;

import com.peltavex.teamup.data.preference.ConfigPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainGroupFeedBalloonActivity_MembersInjector implements MembersInjector<MainGroupFeedBalloonActivity> {
  private final Provider<ConfigPreferences> configPreferencesProvider;

  public MainGroupFeedBalloonActivity_MembersInjector(
      Provider<ConfigPreferences> configPreferencesProvider) {
    this.configPreferencesProvider = configPreferencesProvider;
  }

  public static MembersInjector<MainGroupFeedBalloonActivity> create(
      Provider<ConfigPreferences> configPreferencesProvider) {
    return new MainGroupFeedBalloonActivity_MembersInjector(configPreferencesProvider);
  }

  @Override
  public void injectMembers(MainGroupFeedBalloonActivity instance) {
    injectConfigPreferences(instance, configPreferencesProvider.get());
  }

  public static void injectConfigPreferences(MainGroupFeedBalloonActivity instance,
      ConfigPreferences configPreferences) {
    instance.configPreferences = configPreferences;
  }
}
