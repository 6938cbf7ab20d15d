/*
 * Binds ChatHintDataSourceImpl as the ChatHintDataSource implementation, scoped so every injection
 * within the Singleton component shares one instance.
 */
package com.peltavex.teamup.di.chat

import com.peltavex.teamup.data.chat.ChatHintDataSource
import com.peltavex.teamup.data.chat.ChatHintDataSourceImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface ChatModule {
    @Binds
    @Singleton
    fun bindChatHintDataSource(chatHintDataSource: ChatHintDataSourceImpl): ChatHintDataSource
}
