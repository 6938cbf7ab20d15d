/*
 * Supplies SearchKeywordRepository through Dagger's Factory interface. The repository needs no
 * dependencies, so every create() call returns one shared factory held by InstanceHolder.
 */
package com.peltavex.teamup.repository;

import dagger.internal.Factory;

public final class SearchKeywordRepository_Factory implements Factory<SearchKeywordRepository> {
  @Override
  public SearchKeywordRepository get() {
    return newInstance();
  }

  public static SearchKeywordRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchKeywordRepository newInstance() {
    return new SearchKeywordRepository();
  }

  private static final class InstanceHolder {
    private static final SearchKeywordRepository_Factory INSTANCE = new SearchKeywordRepository_Factory();
  }
}
