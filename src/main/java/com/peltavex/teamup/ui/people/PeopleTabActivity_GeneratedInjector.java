/*
 * Declares the hook the injection component uses to inject dependencies into a PeopleTabActivity.
 */
package com.peltavex.teamup.ui.people;

public interface PeopleTabActivity_GeneratedInjector {
  void injectPeopleTabActivity(PeopleTabActivity peopleTabActivity);
}
