/*
 * Declares the single hook through which NoteSearchInboxFragment receives its injected
 * dependencies.
 */
package com.peltavex.teamup.ui.note.search.inbox;

public abstract interface NoteSearchInboxFragment_GeneratedInjector {
  void injectNoteSearchInboxFragment(NoteSearchInboxFragment noteSearchInboxFragment);
}
