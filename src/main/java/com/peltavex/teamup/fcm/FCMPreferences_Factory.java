/*
 * Supplies FCMPreferences objects with no dependencies. create hands out one shared factory from
 * InstanceHolder, while get builds a new FCMPreferences on each call.
 */
package com.peltavex.teamup.fcm;

import dagger.internal.Factory;

public final class FCMPreferences_Factory implements Factory<FCMPreferences> {
  @Override
  public FCMPreferences get() {
    return newInstance();
  }

  public static FCMPreferences_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FCMPreferences newInstance() {
    return new FCMPreferences();
  }

  private static final class InstanceHolder {
    private static final FCMPreferences_Factory INSTANCE = new FCMPreferences_Factory();
  }
}
