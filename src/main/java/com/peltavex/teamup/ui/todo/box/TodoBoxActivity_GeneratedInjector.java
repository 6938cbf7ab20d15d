package com.peltavex.teamup.ui.todo.box;

/**
 * Entry point through which the component sets the activity's injected fields.
 */
public interface TodoBoxActivity_GeneratedInjector {
  void injectTodoBoxActivity(TodoBoxActivity todoBoxActivity);
}
