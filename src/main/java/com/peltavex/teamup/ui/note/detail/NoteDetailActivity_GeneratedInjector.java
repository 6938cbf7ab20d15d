/*
 * Declares the method a component uses to inject a NoteDetailActivity.
 */
package com.peltavex.teamup.ui.note.detail;

public interface NoteDetailActivity_GeneratedInjector {
  void injectNoteDetailActivity(NoteDetailActivity noteDetailActivity) ;
}
