/*
 * Dagger factory for a NotifyStream, which needs no dependencies; create() always returns one
 * shared factory, while get() and newInstance() each build a new NotifyStream.
 */
package com.peltavex.teamup.stream;

import dagger.internal.Factory;

public final class NotifyStream_Factory implements Factory<NotifyStream> {
  @Override
  public NotifyStream get() {
    return newInstance();
  }

  public static NotifyStream_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotifyStream newInstance() {
    return new NotifyStream();
  }

  /**
   * The holder class loads on the first create() call, so the shared factory is built lazily and
   * once.
   */
  private static final class InstanceHolder {
    private static final NotifyStream_Factory INSTANCE = new NotifyStream_Factory();
  }
}
