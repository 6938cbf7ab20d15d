/*
 * Supplies CloudAdapter instances to the dependency injector. One shared factory is held in a
 * nested holder class, and its get builds a new adapter through the no-argument constructor on
 * each call.
 */
package com.peltavex.teamup.ui.filecollection.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudAdapter_Factory implements Factory<CloudAdapter> {
  @Override
  public CloudAdapter get() {
    return newInstance();
  }

  public static CloudAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CloudAdapter newInstance() {
    return new CloudAdapter();
  }

  private static final class InstanceHolder {
    private static final CloudAdapter_Factory INSTANCE = new CloudAdapter_Factory();
  }
}
