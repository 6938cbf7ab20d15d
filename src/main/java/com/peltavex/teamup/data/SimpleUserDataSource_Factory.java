/*
 * Dagger factory for SimpleUserDataSource, which takes no dependencies; get builds a new instance
 * on every call.
 */
package com.peltavex.teamup.data;

import dagger.internal.Factory;

public final class SimpleUserDataSource_Factory implements Factory<SimpleUserDataSource> {
  @Override
  public SimpleUserDataSource get() {
    return newInstance();
  }

  public static SimpleUserDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SimpleUserDataSource newInstance() {
    return new SimpleUserDataSource();
  }

  /**
   * Holder for the one shared factory, initialised when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final SimpleUserDataSource_Factory INSTANCE = new SimpleUserDataSource_Factory();
  }
}
