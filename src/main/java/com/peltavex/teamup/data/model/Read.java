package com.peltavex.teamup.data.model;

/**
 * One reader of a feed and the time (seconds) the feed was read.
 */
public class Read {

    public long user;

    public long created;
}
