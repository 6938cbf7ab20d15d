/*
 * Interface whose one method lets a Dagger component inject a ScheduleMainActivity.
 */
package com.peltavex.teamup.ui.schedule.calendar;

public interface ScheduleMainActivity_GeneratedInjector {
  void injectScheduleMainActivity(ScheduleMainActivity scheduleMainActivity);
}
