package com.peltavex.teamup.data.model;

/**
 * A bare count answered by the count endpoints.
 */
public class Count {
    public int count;

    public int getCount() {
        return count;
    }
}
