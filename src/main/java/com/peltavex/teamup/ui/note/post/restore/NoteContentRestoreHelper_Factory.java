/*
 * Creates NoteContentRestoreHelper instances for Dagger from Providers of GetNoteUsers,
 * NoteHtmlHelper and Context. Unlike the assisted-factory factories, get resolves all three
 * Providers at once and passes the resulting objects, in that fixed order, to the helper's
 * constructor through newInstance.
 */
package com.peltavex.teamup.ui.note.post.restore;

import android.content.Context;

import com.peltavex.teamup.domain.note.GetNoteUsers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteContentRestoreHelper_Factory implements Factory<NoteContentRestoreHelper> {
  private final Provider<GetNoteUsers> getNoteUsersProvider;

  private final Provider<NoteHtmlHelper> htmlHelperProvider;

  private final Provider<Context> contextProvider;

  public NoteContentRestoreHelper_Factory(Provider<GetNoteUsers> getNoteUsersProvider,
      Provider<NoteHtmlHelper> htmlHelperProvider, Provider<Context> contextProvider) {
    this.getNoteUsersProvider = getNoteUsersProvider;
    this.htmlHelperProvider = htmlHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NoteContentRestoreHelper get() {
    // Each get calls all three Providers afresh, so whether two helpers share dependencies depends
    // on how those Providers are scoped.
    return newInstance(getNoteUsersProvider.get(), htmlHelperProvider.get(), contextProvider.get());
  }

  public static NoteContentRestoreHelper_Factory create(
      Provider<GetNoteUsers> getNoteUsersProvider, Provider<NoteHtmlHelper> htmlHelperProvider,
      Provider<Context> contextProvider) {
    return new NoteContentRestoreHelper_Factory(getNoteUsersProvider, htmlHelperProvider, contextProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a helper can be built without going through
   * Providers.
   */
  public static NoteContentRestoreHelper newInstance(GetNoteUsers getNoteUsers,
      NoteHtmlHelper htmlHelper, Context context) {
    return new NoteContentRestoreHelper(getNoteUsers, htmlHelper, context);
  }
}
