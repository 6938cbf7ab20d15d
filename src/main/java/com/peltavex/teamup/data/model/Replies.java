package com.peltavex.teamup.data.model;

import java.util.List;

/**
 * A page of a feed's replies.
 */
public class Replies {
    /**
     * Stays null when the JSON has no "replies" array.
     */
    public List<FeedReplyInfo> replies;

    public List<FeedReplyInfo> getReplies() {
        return replies;
    }
}
