/*
 * Declares the hook the injection component uses to inject dependencies into a PeopleFragment.
 */
package com.peltavex.teamup.ui.people.common;

public interface PeopleFragment_GeneratedInjector {
  void injectPeopleFragment(PeopleFragment peopleFragment);
}
