/*
 * Holds a department list and a user list; both start empty.
 */
package com.peltavex.teamup.data.model;

import java.util.ArrayList;
import java.util.List;

public class TeamChildInfo {
        public ArrayList<DepartmentInfo> department = new ArrayList<>();
        public List<UserInfo> users = new ArrayList<>();
}
