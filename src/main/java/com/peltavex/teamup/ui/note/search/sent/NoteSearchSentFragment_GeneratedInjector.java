/*
 * Declares the single hook through which NoteSearchSentFragment receives its injected
 * dependencies.
 */
package com.peltavex.teamup.ui.note.search.sent;

public abstract interface NoteSearchSentFragment_GeneratedInjector {
  void injectNoteSearchSentFragment(NoteSearchSentFragment noteSearchSentFragment);
}
