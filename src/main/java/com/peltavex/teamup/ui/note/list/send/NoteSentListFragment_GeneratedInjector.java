/*
 * Declares the method that fills a NoteSentListFragment's injected dependencies.
 */
package com.peltavex.teamup.ui.note.list.send;

public interface NoteSentListFragment_GeneratedInjector {
  void injectNoteSentListFragment(NoteSentListFragment noteSentListFragment);
}
