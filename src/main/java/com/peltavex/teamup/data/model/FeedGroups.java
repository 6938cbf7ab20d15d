package com.peltavex.teamup.data.model;

import java.util.List;

/**
 * The feed groups of a team that the user belongs to.
 */
public class FeedGroups {
    /**
     * Stays null when the JSON has no "feedgroups" array.
     */
    public List<FeedGroupInfo> feedgroups;

    public List<FeedGroupInfo> getFeedGroups() {
        return feedgroups;
    }
}
