/*
 * Provides the stateless repeat-edit assisted factory to Dagger. Because this Factory needs no
 * Providers, one shared instance of it is created lazily and reached through a holder class.
 */
package com.peltavex.teamup.ui.schedule.repeat;

import dagger.internal.Factory;

@SuppressWarnings("KotlinInternal")
public final class ScheduleRepeatEditAndroidViewModel_AssistedFactory_Factory implements Factory<ScheduleRepeatEditAndroidViewModel_AssistedFactory> {
  /**
   * Only this Factory object is shared. Each get call still builds a new assisted factory.
   */
  @Override
  public ScheduleRepeatEditAndroidViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static ScheduleRepeatEditAndroidViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduleRepeatEditAndroidViewModel_AssistedFactory newInstance() {
    return new ScheduleRepeatEditAndroidViewModel_AssistedFactory();
  }

  /**
   * Holder idiom: INSTANCE is initialised when this nested class is first loaded, which happens on
   * the first create call. The JVM's class-initialisation rules make that single creation
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final ScheduleRepeatEditAndroidViewModel_AssistedFactory_Factory INSTANCE = new ScheduleRepeatEditAndroidViewModel_AssistedFactory_Factory();
  }
}
