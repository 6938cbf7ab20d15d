/*
 * Declares the one method that fills a TimeLineGroupMainActivity's injected fields.
 */
package com.peltavex.teamup.ui.timeline.group;

public interface TimeLineGroupMainActivity_GeneratedInjector {
  void injectTimeLineGroupMainActivity(TimeLineGroupMainActivity timeLineGroupMainActivity);
}
