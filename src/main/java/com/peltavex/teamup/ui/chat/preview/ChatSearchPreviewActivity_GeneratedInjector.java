/*
 * Declares the one method through which a ChatSearchPreviewActivity receives its injected fields.
 */
package com.peltavex.teamup.ui.chat.preview;

public interface ChatSearchPreviewActivity_GeneratedInjector {
  void injectChatSearchPreviewActivity(ChatSearchPreviewActivity chatSearchPreviewActivity);
}
