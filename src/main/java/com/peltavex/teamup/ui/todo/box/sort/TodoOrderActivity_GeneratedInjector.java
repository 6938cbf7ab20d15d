package com.peltavex.teamup.ui.todo.box.sort;

public interface TodoOrderActivity_GeneratedInjector {
  void injectTodoOrderActivity(TodoOrderActivity todoOrderActivity);
}
