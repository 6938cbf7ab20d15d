/*
 * Builds ChatHintDataSourceImpl objects for the Dagger graph. get() asks the held Provider for a
 * ConfigPreferences on each call and passes it to newInstance, so every call constructs a new
 * ChatHintDataSourceImpl. create() wraps a provider in a factory, and newInstance builds one
 * directly from a preference already in hand.
 */
package com.peltavex.teamup.data.chat;

import com.peltavex.teamup.data.preference.ConfigPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatHintDataSourceImpl_Factory implements Factory<ChatHintDataSourceImpl> {
  private final Provider<ConfigPreferences> preferenceProvider;

  public ChatHintDataSourceImpl_Factory(Provider<ConfigPreferences> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public ChatHintDataSourceImpl get() {
    return newInstance(preferenceProvider.get());
  }

  public static ChatHintDataSourceImpl_Factory create(
      Provider<ConfigPreferences> preferenceProvider) {
    return new ChatHintDataSourceImpl_Factory(preferenceProvider);
  }

  public static ChatHintDataSourceImpl newInstance(ConfigPreferences preference) {
    return new ChatHintDataSourceImpl(preference);
  }
}
