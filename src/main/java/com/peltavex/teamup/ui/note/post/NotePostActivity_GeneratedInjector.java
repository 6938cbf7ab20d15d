/*
 * Declares the one hook a component calls to fill a NotePostActivity's dependencies.
 */
package com.peltavex.teamup.ui.note.post;

public interface NotePostActivity_GeneratedInjector {
  void injectNotePostActivity(NotePostActivity unsafeCasted);
}
