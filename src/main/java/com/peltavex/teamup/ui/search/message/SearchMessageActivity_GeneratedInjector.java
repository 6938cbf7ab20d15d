/*
 * Declares the one method that injects dependencies into a SearchMessageActivity.
 */
package com.peltavex.teamup.ui.search.message;

public interface SearchMessageActivity_GeneratedInjector {
  void injectSearchMessageActivity(SearchMessageActivity searchMessageActivity);
}
