/*
 * Supplies PublicFeedGroupRepositoryFake objects to Dagger: every get() builds a fresh repository
 * through newInstance(), while create() always hands back the same factory object.
 */
package com.peltavex.teamup.ui.publicfeedgroup;

import dagger.internal.Factory;

public final class PublicFeedGroupRepositoryFake_Factory implements Factory<PublicFeedGroupRepositoryFake> {
  @Override
  public PublicFeedGroupRepositoryFake get() {
    return newInstance();
  }

  public static PublicFeedGroupRepositoryFake_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PublicFeedGroupRepositoryFake newInstance() {
    return new PublicFeedGroupRepositoryFake();
  }

  /**
   * Holder idiom: INSTANCE is built when create() first touches this class, so JVM class
   * initialization makes it lazy and thread-safe.
   */
  private static final class InstanceHolder {
    private static final PublicFeedGroupRepositoryFake_Factory INSTANCE = new PublicFeedGroupRepositoryFake_Factory();
  }
}
