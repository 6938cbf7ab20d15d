/*
 * Declares the single method that injects a UserProfileEditActivity's dependencies.
 */
package com.peltavex.teamup.ui.profile;

public interface UserProfileEditActivity_GeneratedInjector {
  void injectUserProfileEditActivity(UserProfileEditActivity arg0);
}
