/*
 * Declares one method, injectTimelineFragment, which takes a TimelineFragment instance.
 */
package com.peltavex.teamup.ui.timeline;

public interface TimelineFragment_GeneratedInjector {
  void injectTimelineFragment(TimelineFragment timelineFragment);
}
