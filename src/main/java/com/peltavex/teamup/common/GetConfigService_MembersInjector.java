/*
 * Sets the one injected field of GetConfigService, its ConfigPreferences, from a provider.
 * injectMembers asks the provider for an instance each time it runs and hands it to
 * injectPreferences, which writes the package-private field directly.
 */
package com.peltavex.teamup.common;

import com.peltavex.teamup.data.preference.ConfigPreferences;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GetConfigService_MembersInjector implements MembersInjector<GetConfigService> {
  private final Provider<ConfigPreferences> preferencesProvider;

  public GetConfigService_MembersInjector(Provider<ConfigPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<GetConfigService> create(
      Provider<ConfigPreferences> preferencesProvider) {
    return new GetConfigService_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(GetConfigService instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Can be called on its own to set preferences on an instance without going through a provider.
   */
  @InjectedFieldSignature("com.peltavex.teamup.common.GetConfigService.preferences")
  public static void injectPreferences(GetConfigService instance,
      ConfigPreferences preferences) {
    instance.preferences = preferences;
  }
}
