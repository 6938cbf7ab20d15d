/*
 * Supplies NotePreference objects for dependency injection: get() fetches a Context from the
 * stored provider on every call and hands it to newInstance, so each call builds a new
 * NotePreference.
 */
package com.peltavex.teamup.ui.note.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotePreference_Factory implements Factory<NotePreference> {
  private final Provider<Context> contextProvider;

  public NotePreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotePreference get() {
    return newInstance(contextProvider.get());
  }

  public static NotePreference_Factory create(Provider<Context> contextProvider) {
    return new NotePreference_Factory(contextProvider);
  }

  public static NotePreference newInstance(Context context) {
    return new NotePreference(context);
  }
}
