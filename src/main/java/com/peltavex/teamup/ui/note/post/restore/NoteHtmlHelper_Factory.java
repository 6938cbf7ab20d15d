/*
 * Creates NoteHtmlHelper instances for Dagger by reading a Context from its Provider on each get
 * and passing it to the helper's constructor through newInstance.
 */
package com.peltavex.teamup.ui.note.post.restore;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteHtmlHelper_Factory implements Factory<NoteHtmlHelper> {
  private final Provider<Context> contextProvider;

  public NoteHtmlHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NoteHtmlHelper get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps the Context Provider in a new factory; every call returns a separate instance.
   */
  public static NoteHtmlHelper_Factory create(Provider<Context> contextProvider) {
    return new NoteHtmlHelper_Factory(contextProvider);
  }

  public static NoteHtmlHelper newInstance(Context context) {
    return new NoteHtmlHelper(context);
  }
}
