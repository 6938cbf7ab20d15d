/*
 * Declares the single method through which a UserFragment receives its injected members.
 */
package com.peltavex.teamup.ui.userlist;

public interface UserFragment_GeneratedInjector {
  void injectUserFragment(UserFragment userFragment);
}
