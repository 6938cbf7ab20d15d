/*
 * Declares the method through which the dependency graph fills ScheduleSearchActivity's injected
 * fields.
 */
package com.peltavex.teamup.ui.schedule.search;

public interface ScheduleSearchActivity_GeneratedInjector {
  void injectScheduleSearchActivity(ScheduleSearchActivity activity);
}
