/*
 * Supplies NotePostAndroidViewModel_AssistedFactory instances. It passes along the PostNote
 * provider itself rather than a resolved PostNote, so a PostNote is looked up only when the
 * assisted factory's create runs.
 */
package com.peltavex.teamup.ui.note.post;

import com.peltavex.teamup.domain.note.PostNote;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotePostAndroidViewModel_AssistedFactory_Factory implements Factory<NotePostAndroidViewModel_AssistedFactory> {
  private final Provider<PostNote> postNoteProvider;

  public NotePostAndroidViewModel_AssistedFactory_Factory(Provider<PostNote> postNoteProvider) {
    this.postNoteProvider = postNoteProvider;
  }

  // Builds a new assisted factory on every call; nothing is cached here.
  @Override
  public NotePostAndroidViewModel_AssistedFactory get() {
    return newInstance(postNoteProvider);
  }

  public static NotePostAndroidViewModel_AssistedFactory_Factory create(
      Provider<PostNote> postNoteProvider) {
    return new NotePostAndroidViewModel_AssistedFactory_Factory(postNoteProvider);
  }

  // Static path for callers that already hold a provider.
  public static NotePostAndroidViewModel_AssistedFactory newInstance(
      Provider<PostNote> postNote) {
    return new NotePostAndroidViewModel_AssistedFactory(postNote);
  }
}
