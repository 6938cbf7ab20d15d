/*
 * Declares the hook the injection component uses to inject dependencies into a PeopleActivity.
 */
package com.peltavex.teamup.ui.people;

public interface PeopleActivity_GeneratedInjector {
  void injectPeopleActivity(PeopleActivity peopleActivity);
}
