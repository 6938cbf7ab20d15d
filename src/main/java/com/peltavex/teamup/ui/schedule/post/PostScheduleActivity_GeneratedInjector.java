/*
 * Declares the method through which the dependency graph fills PostScheduleActivity's injected
 * fields.
 */
package com.peltavex.teamup.ui.schedule.post;

public interface PostScheduleActivity_GeneratedInjector {
  void injectPostScheduleActivity(PostScheduleActivity activity);
}
