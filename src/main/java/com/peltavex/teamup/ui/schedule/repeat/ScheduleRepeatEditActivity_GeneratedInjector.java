/*
 * Declares the method through which the dependency graph fills ScheduleRepeatEditActivity's
 * injected fields.
 */
package com.peltavex.teamup.ui.schedule.repeat;

public interface ScheduleRepeatEditActivity_GeneratedInjector {
  void injectScheduleRepeatEditActivity(ScheduleRepeatEditActivity activity);
}
