/*
 * Declares the method through which the dependency graph fills SearchChatActivity's injected
 * fields.
 */
package com.peltavex.teamup.ui.search.chat;

public interface SearchChatActivity_GeneratedInjector {
  void injectSearchChatActivity(SearchChatActivity activity);
}
