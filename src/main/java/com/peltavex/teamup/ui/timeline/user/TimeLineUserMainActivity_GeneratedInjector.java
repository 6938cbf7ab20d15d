/*
 * One-method interface that is handed a TimeLineUserMainActivity so its dependency fields can be
 * filled in.
 */
package com.peltavex.teamup.ui.timeline.user;

public interface TimeLineUserMainActivity_GeneratedInjector {
  void injectTimeLineUserMainActivity(TimeLineUserMainActivity timeLineUserMainActivity);
}
