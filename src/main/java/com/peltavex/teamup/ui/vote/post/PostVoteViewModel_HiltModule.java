/*
 * Registers the PostVoteViewModel assisted factory into a Dagger map under the view model's fully
 * qualified class name, where Hilt looks it up.
 */
package com.peltavex.teamup.ui.vote.post;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PostVoteViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.vote.post.PostVoteViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PostVoteViewModel_AssistedFactory factory);
}
