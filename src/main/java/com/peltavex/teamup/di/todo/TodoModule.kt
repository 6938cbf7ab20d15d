package com.peltavex.teamup.di.todo

import com.peltavex.teamup.data.todo.TodoDataSource
import com.peltavex.teamup.data.todo.WebTodoDataSource

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface TodoModule {
    @Binds
    @Singleton
    fun bindsTodoDataSource(todoDataSource: WebTodoDataSource): TodoDataSource
}
