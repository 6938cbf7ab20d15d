/*
 * Registers the invite-receiver assisted factory in a Dagger map of ViewModelAssistedFactory
 * entries, keyed by the view model's fully qualified class name.
 */
package com.peltavex.teamup.ui.note.post.invite.receiver;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NotePostInviteReceiverAndroidViewModel_HiltModule {
  /**
   * Under Dagger's map multibinding rules, a second binding with this same key makes the graph
   * fail.
   */
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.note.post.invite.receiver.NotePostInviteReceiverAndroidViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      NotePostInviteReceiverAndroidViewModel_AssistedFactory factory);
}
