package com.peltavex.teamup.ui.todo.detail;

public interface TodoDetailActivity_GeneratedInjector {
  void injectTodoDetailActivity(TodoDetailActivity TodoDetailActivity);
}
