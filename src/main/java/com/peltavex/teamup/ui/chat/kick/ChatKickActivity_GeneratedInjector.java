/*
 * Hilt entry point, installed in the activity component, through which that component injects a
 * ChatKickActivity's fields.
 */
package com.peltavex.teamup.ui.chat.kick;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ChatKickActivity_GeneratedInjector {
  void injectChatKickActivity(ChatKickActivity chatKickActivity);
}
