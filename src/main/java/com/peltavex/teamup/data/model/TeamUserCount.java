package com.peltavex.teamup.data.model;

/**
 * Member counts of a team by state.
 */
public class TeamUserCount {
    public long approvalCount;
    public long blockCount;
}
