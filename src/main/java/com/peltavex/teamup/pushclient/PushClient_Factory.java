/*
 * Dagger factory for the dependency-free PushClient; each get() returns a new instance.
 */
package com.peltavex.teamup.pushclient;

import dagger.internal.Factory;

public final class PushClient_Factory implements Factory<PushClient> {
  @Override
  public PushClient get() {
    return newInstance();
  }

  public static PushClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushClient newInstance() {
    return new PushClient();
  }

  /**
   * One shared factory, created on the first call to create().
   */
  private static final class InstanceHolder {
    private static final PushClient_Factory INSTANCE = new PushClient_Factory();
  }
}
