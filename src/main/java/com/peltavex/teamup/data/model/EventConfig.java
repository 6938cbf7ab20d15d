package com.peltavex.teamup.data.model;

/**
 * Timing of the event long poll, in seconds.
 */
public class EventConfig {
    public int lp_idle_time;
    public int lp_wait_timeout;
}
