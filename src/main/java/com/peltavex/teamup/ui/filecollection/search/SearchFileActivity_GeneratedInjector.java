/*
 * Declares one method that takes a SearchFileActivity to be injected.
 */
package com.peltavex.teamup.ui.filecollection.search;

public interface SearchFileActivity_GeneratedInjector {
  void injectSearchFileActivity(SearchFileActivity searchfileactivity);
}
