/*
 * Creates NoteDetailContentManager objects, each built from an activity, a content contract and a
 * vote mapper that are fetched from stored providers.
 */
package com.peltavex.teamup.ui.note.detail.view;

import com.peltavex.teamup.domain.mapper.VoteMapper;
import com.peltavex.teamup.ui.note.detail.NoteDetailActivity;
import com.peltavex.teamup.ui.note.detail.view.NoteDetailContentManager.NoteContentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteDetailContentManager_Factory implements Factory<NoteDetailContentManager> {
  private final Provider<NoteDetailActivity> activityProvider;

  private final Provider<NoteContentContract> contractProvider;

  private final Provider<VoteMapper> voteMapperProvider;

  public NoteDetailContentManager_Factory(Provider<NoteDetailActivity> activityProvider,
      Provider<NoteContentContract> contractProvider,
      Provider<VoteMapper> voteMapperProvider) {
    this.activityProvider = activityProvider;
    this.contractProvider = contractProvider;
    this.voteMapperProvider = voteMapperProvider;
  }

  @Override
  public NoteDetailContentManager get() {
    // All three providers are resolved on every call, in constructor order, so each get() builds a
    // new manager; whether the activity and contract are shared depends on how the providers are
    // scoped.
    return newInstance(activityProvider.get(), contractProvider.get(), voteMapperProvider.get());
  }

  public static NoteDetailContentManager_Factory create(Provider<NoteDetailActivity> activityProvider,
      Provider<NoteContentContract> contractProvider,
      Provider<VoteMapper> voteMapperProvider) {
    return new NoteDetailContentManager_Factory(activityProvider, contractProvider, voteMapperProvider);
  }

  /**
   * newInstance is the direct path for callers that already hold the three values and want to
   * bypass the providers.
   */
  public static NoteDetailContentManager newInstance(NoteDetailActivity activity,
      NoteContentContract contract, VoteMapper voteMapper) {
    return new NoteDetailContentManager(activity, contract, voteMapper);
  }
}
