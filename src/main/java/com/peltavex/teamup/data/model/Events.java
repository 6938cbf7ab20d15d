package com.peltavex.teamup.data.model;

import java.util.List;

/**
 * One answer of the event long poll: the events queued for this user since the last poll.
 */
public class Events {
    public List<EventInfo> eventList;
}
