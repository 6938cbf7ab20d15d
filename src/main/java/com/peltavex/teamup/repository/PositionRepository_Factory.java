/*
 * Supplies PositionRepository objects to Dagger. The constructor takes no dependencies, so the
 * factory holds no state and one shared factory serves all callers.
 */
package com.peltavex.teamup.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PositionRepository_Factory implements Factory<PositionRepository> {
  @Override
  public PositionRepository get() {
    return newInstance();
  }

  public static PositionRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PositionRepository newInstance() {
    return new PositionRepository();
  }

  // The JVM initialises this holder class on first use of create(), so INSTANCE is built lazily
  // and only once, even under concurrent calls.
  private static final class InstanceHolder {
    private static final PositionRepository_Factory INSTANCE = new PositionRepository_Factory();
  }
}
