/*
 * Supplies CheckPrivacy objects through dagger's Factory interface; get() and newInstance() each
 * build a new object, while create() returns one shared factory.
 */
package com.peltavex.teamup.checkPrivacy;

import dagger.internal.Factory;

public final class CheckPrivacy_Factory implements Factory<CheckPrivacy> {
  @Override
  public CheckPrivacy get() {
    return newInstance();
  }

  public static CheckPrivacy_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckPrivacy newInstance() {
    return new CheckPrivacy();
  }

  /**
   * The holder class creates the shared factory only on the first create() call.
   */
  private static final class InstanceHolder {
    private static final CheckPrivacy_Factory INSTANCE = new CheckPrivacy_Factory();
  }
}
