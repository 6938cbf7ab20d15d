package com.peltavex.teamup.data.model;

import java.util.List;

/**
 * Users that can be tagged in a feed group.
 */
public class TagUsers {
    /**
     * Stays null when the JSON has no "users" array.
     */
    public List<TagUserInfo> users;

    public List<TagUserInfo> getUsers() {
        return users;
    }
}
