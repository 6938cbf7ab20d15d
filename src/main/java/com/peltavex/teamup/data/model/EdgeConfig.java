package com.peltavex.teamup.data.model;

public class EdgeConfig {
    public String version;
    public int noteMaxUserCount;
    public int scheduleMaxUserCount;
    public int todoMaxUserCount;
    /**
     * Deprecated counts are still parsed and written by the mapper.
     */
    @Deprecated
    public int feedGroupMaxUserCount;
    public String roomPlaceholder;
    @Deprecated
    public int room_max_usercount;
    public int room_name_usercount;
}
