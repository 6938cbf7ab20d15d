/*
 * Describes a pushed event: its payload, whom to notify, and its type.
 */
package com.peltavex.teamup.common;

import com.peltavex.teamup.data.model.EventInfo;

public interface TeamUPEvent {
    EventInfo dispatchableEvent();

    boolean shouldShowNotification(long myIndex);

    String type();
}
