/*
 * Declares the one method that supplies a NoteListActivity with its injected dependencies.
 */
package com.peltavex.teamup.ui.note.list;

public interface NoteListActivity_GeneratedInjector {
  void injectNoteListActivity(NoteListActivity noteListActivity);
}
