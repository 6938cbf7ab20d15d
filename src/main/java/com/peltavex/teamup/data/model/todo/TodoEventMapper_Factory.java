package com.peltavex.teamup.data.model.todo;

import dagger.internal.Factory;

/**
 * Each get() builds a fresh mapper.
 */
public final class TodoEventMapper_Factory implements Factory<TodoEventMapper> {
  @Override
  public TodoEventMapper get() {
    return newInstance();
  }

  public static TodoEventMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TodoEventMapper newInstance() {
    return new TodoEventMapper();
  }

  /**
   * This holder defers creating the single shared factory until create() first runs.
   */
  private static final class InstanceHolder {
    private static final TodoEventMapper_Factory INSTANCE = new TodoEventMapper_Factory();
  }
}
