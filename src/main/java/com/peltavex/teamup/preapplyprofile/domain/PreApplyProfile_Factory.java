/*
 * Dagger factory for the dependency-free PreApplyProfile; each get() returns a new object.
 */
package com.peltavex.teamup.preapplyprofile.domain;

import dagger.internal.Factory;

public final class PreApplyProfile_Factory implements Factory<PreApplyProfile> {
  @Override
  public PreApplyProfile get() {
    return newInstance();
  }

  public static PreApplyProfile_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreApplyProfile newInstance() {
    return new PreApplyProfile();
  }

  /**
   * Lazily created single factory instance, returned by every create() call.
   */
  private static final class InstanceHolder {
    private static final PreApplyProfile_Factory INSTANCE = new PreApplyProfile_Factory();
  }
}
