package com.peltavex.teamup.data.model;

import java.util.List;

/**
 * A page of feeds from the feed list, bookmark list and search endpoints.
 */
public class Feeds {
    /**
     * Stays null when the JSON has no "feeds" array.
     */
    public List<FeedInfo> feeds;

    public List<FeedInfo> getFeeds() {
        return feeds;
    }
}
