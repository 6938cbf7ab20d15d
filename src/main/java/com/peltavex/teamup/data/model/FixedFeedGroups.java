package com.peltavex.teamup.data.model;

import java.util.List;

/**
 * Indices of the feed groups fixed (frozen) by the team.
 */
public class FixedFeedGroups {
    /**
     * Stays null when the JSON has no "feedgroups" array.
     */
    public List<Long> feedgroups;

    public List<Long> getFixedFeedGroups() {
        return feedgroups;
    }
}
