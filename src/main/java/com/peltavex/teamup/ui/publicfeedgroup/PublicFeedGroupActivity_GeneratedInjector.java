/*
 * Declares the one hook through which PublicFeedGroupActivity's injected members are filled.
 */
package com.peltavex.teamup.ui.publicfeedgroup;

public interface PublicFeedGroupActivity_GeneratedInjector {
  void injectPublicFeedGroupActivity(PublicFeedGroupActivity publicFeedGroupActivity);
}
