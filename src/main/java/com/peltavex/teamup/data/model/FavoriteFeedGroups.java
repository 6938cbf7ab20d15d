package com.peltavex.teamup.data.model;

import java.util.List;

/**
 * Indices of the user's favourite (starred) feed groups, in their order.
 */
public class FavoriteFeedGroups {
    /**
     * Stays null when the JSON has no "feedgroups" array.
     */
    public List<Long> feedgroups;

    public List<Long> getFavoriteFeedGroups() {
        return feedgroups;
    }
}
