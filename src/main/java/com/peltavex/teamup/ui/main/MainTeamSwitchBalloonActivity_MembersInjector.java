/*
 * Fills the configPreferences field of MainTeamSwitchBalloonActivity from a ConfigPreferences
 * provider kept since construction. Each injectMembers call fetches one instance and passes it to
 * the static injectConfigPreferences, which writes the field directly. Because that setter lives
 * in another class, the field cannot be private.
 */
package com.peltavex.teamup.ui.main;

import com.peltavex.teamup.data.preference.ConfigPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainTeamSwitchBalloonActivity_MembersInjector implements MembersInjector<MainTeamSwitchBalloonActivity> {
  private final Provider<ConfigPreferences> configPreferencesProvider;

  public MainTeamSwitchBalloonActivity_MembersInjector(
      Provider<ConfigPreferences> configPreferencesProvider) {
    this.configPreferencesProvider = configPreferencesProvider;
  }

  public static MembersInjector<MainTeamSwitchBalloonActivity> create(
      Provider<ConfigPreferences> configPreferencesProvider) {
    return new MainTeamSwitchBalloonActivity_MembersInjector(configPreferencesProvider);
  }

  @Override
  public void injectMembers(MainTeamSwitchBalloonActivity instance) {
    injectConfigPreferences(instance, configPreferencesProvider.get());
  }

  public static void injectConfigPreferences(MainTeamSwitchBalloonActivity instance,
      ConfigPreferences configPreferences) {
    instance.configPreferences = configPreferences;
  }
}
