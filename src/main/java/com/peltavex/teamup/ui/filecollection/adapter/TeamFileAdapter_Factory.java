/*
 * Dagger factory for TeamFileAdapter: create returns one shared factory, and every get or
 * newInstance call builds a new adapter.
 */
package com.peltavex.teamup.ui.filecollection.adapter;

import dagger.internal.Factory;

public final class TeamFileAdapter_Factory implements Factory<TeamFileAdapter> {
  @Override
  public TeamFileAdapter get() {
    return newInstance();
  }

  public static TeamFileAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeamFileAdapter newInstance() {
    return new TeamFileAdapter();
  }

  private static final class InstanceHolder {
    private static final TeamFileAdapter_Factory INSTANCE = new TeamFileAdapter_Factory();
  }
}
