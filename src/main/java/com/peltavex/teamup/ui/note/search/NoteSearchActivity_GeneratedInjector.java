/*
 * Declares the single hook through which NoteSearchActivity receives its injected dependencies.
 */
package com.peltavex.teamup.ui.note.search;

public abstract interface NoteSearchActivity_GeneratedInjector {
  void injectNoteSearchActivity(NoteSearchActivity noteSearchActivity);
}
