/*
 * Declares one method through which a PostTodoActivity instance receives its injected members.
 */
package com.peltavex.teamup.ui.todo.post;

public interface PostTodoActivity_GeneratedInjector {
  void injectPostTodoActivity(PostTodoActivity PostTodoActivity);
}
