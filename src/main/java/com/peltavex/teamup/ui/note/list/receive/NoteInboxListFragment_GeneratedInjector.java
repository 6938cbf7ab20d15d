/*
 * Declares the method that fills a NoteInboxListFragment's injected fields.
 */
package com.peltavex.teamup.ui.note.list.receive;

public interface NoteInboxListFragment_GeneratedInjector {
  void injectNoteInboxListFragment(NoteInboxListFragment noteInboxListFragment);
}
