package com.peltavex.teamup.ui.todo.box.search;

public interface TodoSearchActivity_GeneratedInjector {
  /**
   * Called with the activity so the component can set its injected fields.
   */
  void injectTodoSearchActivity(TodoSearchActivity todoSearchActivity);
}
