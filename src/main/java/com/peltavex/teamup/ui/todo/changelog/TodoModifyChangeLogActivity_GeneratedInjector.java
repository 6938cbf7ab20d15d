package com.peltavex.teamup.ui.todo.changelog;

public interface TodoModifyChangeLogActivity_GeneratedInjector {
  void injectTodoModifyChangeLogActivity(TodoModifyChangeLogActivity todoModifyChangeLogActivity);
}
