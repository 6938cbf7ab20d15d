/*
 * Declares the one method through which a ChatActivity receives its dependency fields.
 */
package com.peltavex.teamup.ui.chat;

public interface ChatActivity_GeneratedInjector {
  void injectChatActivity(ChatActivity chatActivity);
}
