/*
 * Supplies Exit objects that need no dependencies.
 */
package com.peltavex.teamup.exit;

import dagger.internal.Factory;

public final class Exit_Factory implements Factory<Exit> {
  @Override
  public Exit get() {
    return newInstance();
  }

  /**
   * Always returns the same factory object, because there is no state to vary between factories.
   */
  public static Exit_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Exit newInstance() {
    return new Exit();
  }

  /**
   * Holds the shared factory; it is built when this nested class is first touched, which happens
   * on the first create call.
   */
  private static final class InstanceHolder {
    private static final Exit_Factory INSTANCE = new Exit_Factory();
  }
}
