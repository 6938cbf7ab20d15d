/*
 * Declares the single method that injects a UserProfileActivity's dependencies.
 */
package com.peltavex.teamup.ui.profile;

public interface UserProfileActivity_GeneratedInjector {
  void injectUserProfileActivity(UserProfileActivity arg0);
}
