/*
 * Entry point through which the Hilt component injects a WebPageActivity.
 */
package com.peltavex.teamup.ui.web;

public interface WebPageActivity_GeneratedInjector {
  void injectWebPageActivity(WebPageActivity webPageActivity);
}
