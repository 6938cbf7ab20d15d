/*
 * Holds two name strings, name and nameDef, neither null by default.
 */
package com.peltavex.teamup.data.model;

public class RoomName {

    public String name = "";

    public String nameDef = "";
}
