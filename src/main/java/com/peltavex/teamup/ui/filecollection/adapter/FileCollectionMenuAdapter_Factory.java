/*
 * Dagger factory for FileCollectionMenuAdapter. create hands out one shared factory, built lazily
 * through the holder class, while get and newInstance build a new adapter on every call.
 */
package com.peltavex.teamup.ui.filecollection.adapter;

import dagger.internal.Factory;

public final class FileCollectionMenuAdapter_Factory implements Factory<FileCollectionMenuAdapter> {
  @Override
  public FileCollectionMenuAdapter get() {
    return newInstance();
  }

  public static FileCollectionMenuAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileCollectionMenuAdapter newInstance() {
    return new FileCollectionMenuAdapter();
  }

  private static final class InstanceHolder {
    private static final FileCollectionMenuAdapter_Factory INSTANCE = new FileCollectionMenuAdapter_Factory();
  }
}
