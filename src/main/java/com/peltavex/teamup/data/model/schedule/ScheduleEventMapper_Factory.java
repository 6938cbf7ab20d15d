/*
 * Dagger provider for ScheduleEventMapper: create() returns one shared factory, built lazily
 * through InstanceHolder, while get() and newInstance() construct a new mapper on every call.
 */
package com.peltavex.teamup.data.model.schedule;

import dagger.internal.Factory;

public final class ScheduleEventMapper_Factory implements Factory<ScheduleEventMapper> {
  @Override
  public ScheduleEventMapper get() {
    return newInstance();
  }

  public static ScheduleEventMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduleEventMapper newInstance() {
    return new ScheduleEventMapper();
  }

  private static final class InstanceHolder {
    private static final ScheduleEventMapper_Factory INSTANCE = new ScheduleEventMapper_Factory();
  }
}
