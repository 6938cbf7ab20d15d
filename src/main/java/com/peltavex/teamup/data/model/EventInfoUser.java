/*
 * Holds an event's team index, user index and list of user indexes.
 */
package com.peltavex.teamup.data.model;

import java.util.ArrayList;

public class EventInfoUser {

  public long         team_index;
  public long         user;
  public ArrayList<Long> users = new ArrayList<>();
}
