/*
 * Contributes the vote view model's assisted factory to Dagger's ViewModelAssistedFactory map,
 * keyed by the view model's fully qualified class name.
 */
package com.peltavex.teamup.ui.note.post.vote;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NotePostVoteAndroidViewModel_HiltModule {
  /**
   * A second binding with this same key in the map would make Dagger reject the graph.
   */
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.note.post.vote.NotePostVoteAndroidViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      NotePostVoteAndroidViewModel_AssistedFactory factory);
}
