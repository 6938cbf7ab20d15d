/*
 * Supplies CheckVoteTitle objects through dagger's Factory interface; get() and newInstance() each
 * build a new object, while create() returns one shared factory.
 */
package com.peltavex.teamup.checkvotetitle;

import dagger.internal.Factory;

public final class CheckVoteTitle_Factory implements Factory<CheckVoteTitle> {
  @Override
  public CheckVoteTitle get() {
    return newInstance();
  }

  public static CheckVoteTitle_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckVoteTitle newInstance() {
    return new CheckVoteTitle();
  }

  /**
   * The nested holder delays creating the shared factory until create() is first called.
   */
  private static final class InstanceHolder {
    private static final CheckVoteTitle_Factory INSTANCE = new CheckVoteTitle_Factory();
  }
}
