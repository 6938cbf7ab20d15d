package com.peltavex.teamup.ui.todo.changelog;

public interface TodoTextDetailViewActivity_GeneratedInjector {
  void injectTodoTextDetailViewActivity(TodoTextDetailViewActivity todoTextDetailViewActivity);
}
