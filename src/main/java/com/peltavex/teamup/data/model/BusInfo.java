package com.peltavex.teamup.data.model;

/**
 * A small event message whose type tells which field carries the payload: none for a reconnect,
 * feed for a read feed, and feedgroup for a read feed group.
 */
public class BusInfo {

  public static final int NETWORK_RECONNECTED     = 0;
  public static final int READ_FEED               = 1;
  public static final int READ_FEEDGROUP          = 2;

  public int type;
  public long feed;
  public long feedgroup;
  /**
   * No factory here sets team, so it stays 0 unless set directly.
   */
  public long team;

  public static BusInfo createNetworkReconnected() {
    BusInfo info = new BusInfo();
    info.type = NETWORK_RECONNECTED;
    return info;
  }

  public static BusInfo createReadFeed( long feed ) {
    BusInfo info = new BusInfo();
    info.type = READ_FEED;
    info.feed = feed;
    return info;
  }

  public static BusInfo createReadFeedGroup( long feedgroup ) {
    BusInfo info = new BusInfo();
    info.type = READ_FEEDGROUP;
    info.feedgroup = feedgroup;
    return info;
  }



}
