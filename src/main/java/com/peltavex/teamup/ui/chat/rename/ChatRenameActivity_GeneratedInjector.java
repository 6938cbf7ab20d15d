/*
 * Declares the one method through which a ChatRenameActivity receives its injected fields.
 */
package com.peltavex.teamup.ui.chat.rename;

public interface ChatRenameActivity_GeneratedInjector {
  void injectChatRenameActivity(ChatRenameActivity chatRenameActivity);
}
