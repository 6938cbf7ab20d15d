/*
 * Dagger provider for ConfigPreferences whose get() runs the package-private constructor anew each
 * time, which needs the application context to be set already.
 */
package com.peltavex.teamup.data.preference;

import dagger.internal.Factory;

public final class ConfigPreferences_Factory implements Factory<ConfigPreferences> {
  @Override
  public ConfigPreferences get() {
    return newInstance();
  }

  public static ConfigPreferences_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfigPreferences newInstance() {
    return new ConfigPreferences();
  }

  private static final class InstanceHolder {
    private static final ConfigPreferences_Factory INSTANCE = new ConfigPreferences_Factory();
  }
}
