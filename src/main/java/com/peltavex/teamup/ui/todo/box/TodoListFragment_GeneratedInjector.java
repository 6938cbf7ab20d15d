package com.peltavex.teamup.ui.todo.box;

public interface TodoListFragment_GeneratedInjector {
  /**
   * Called with the fragment so the component can set its injected fields.
   */
  void injectTodoListFragment(TodoListFragment todoListFragment);
}
