/*
 * Declares one method that takes a CreateFeedGroupActivity so its fields can be filled.
 */
package com.peltavex.teamup.ui.feedgroup.create;

public interface CreateFeedGroupActivity_GeneratedInjector {
  void injectCreateFeedGroupActivity(CreateFeedGroupActivity createFeedGroupActivity);
}
