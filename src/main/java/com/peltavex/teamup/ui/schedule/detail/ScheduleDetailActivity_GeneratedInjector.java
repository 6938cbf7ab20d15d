/*
 * Interface whose one method lets a Dagger component inject a ScheduleDetailActivity.
 */
package com.peltavex.teamup.ui.schedule.detail;

public interface ScheduleDetailActivity_GeneratedInjector {
  void injectScheduleDetailActivity(ScheduleDetailActivity scheduleDetailActivity);
}
