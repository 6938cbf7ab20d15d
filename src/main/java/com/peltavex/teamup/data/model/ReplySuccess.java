package com.peltavex.teamup.data.model;

/**
 * Answer to posting a reply: the new reply's index.
 */
public class ReplySuccess {

    public long reply;
}
