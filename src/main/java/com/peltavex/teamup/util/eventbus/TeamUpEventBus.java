/*
 * Exposes one shared EventBus, built at class load, for static posting and subscribing.
 */
package com.peltavex.teamup.util.eventbus;

import de.greenrobot.event.EventBus;

public class TeamUpEventBus {
    public static EventBus clickEventBus = EventBus.builder().build();
}
