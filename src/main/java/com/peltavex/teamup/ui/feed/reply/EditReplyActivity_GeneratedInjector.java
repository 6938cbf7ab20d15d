/*
 * Declares the hook that injects dependencies into an EditReplyActivity instance.
 */
package com.peltavex.teamup.ui.feed.reply;

public interface EditReplyActivity_GeneratedInjector {
  void injectEditReplyActivity(EditReplyActivity editReplyActivity);
}
