/*
 * Dagger factory for ChatMapper: get resolves a Context and a VoteMapper from the two stored
 * providers on each call and passes them to newInstance, so every get yields a new ChatMapper
 * rather than a cached one.
 */
package com.peltavex.teamup.ui.chat.viewmodel;

import android.content.Context;

import com.peltavex.teamup.domain.mapper.VoteMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMapper_Factory implements Factory<ChatMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<VoteMapper> voteMapperProvider;

  public ChatMapper_Factory(Provider<Context> contextProvider,
      Provider<VoteMapper> voteMapperProvider) {
    this.contextProvider = contextProvider;
    this.voteMapperProvider = voteMapperProvider;
  }

  @Override
  public ChatMapper get() {
    return newInstance(contextProvider.get(), voteMapperProvider.get());
  }

  public static ChatMapper_Factory create(Provider<Context> contextProvider,
      Provider<VoteMapper> voteMapperProvider) {
    return new ChatMapper_Factory(contextProvider, voteMapperProvider);
  }

  /**
   * Builds directly from dependencies that have already been resolved, skipping the providers.
   */
  public static ChatMapper newInstance(Context context, VoteMapper voteMapper) {
    return new ChatMapper(context, voteMapper);
  }
}
