package com.peltavex.teamup.ui.todo.changelog;

public interface TodoChangeLogActivity_GeneratedInjector {
  void injectTodoChangeLogActivity(TodoChangeLogActivity todoChangeLogActivity);
}
