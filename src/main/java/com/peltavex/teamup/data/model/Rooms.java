package com.peltavex.teamup.data.model;

import java.util.List;

/**
 * RoomInfo Data Model of Server.<br/>
 *
 * This is only for JACKSON Library.<br/>
 *
 */
public class Rooms {
  /**
   * Stays null when the JSON has no "rooms" array.
   */
  public List<RoomInfo> rooms;

  public long time;
}
