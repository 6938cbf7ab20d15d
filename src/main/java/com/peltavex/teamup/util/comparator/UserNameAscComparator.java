/*
 * Orders UserInfo entries by name with case-sensitive String.compareTo, so ASCII uppercase letters
 * sort before lowercase.
 */
package com.peltavex.teamup.util.comparator;

import com.peltavex.teamup.data.model.UserInfo;

import java.util.Comparator;

public class UserNameAscComparator implements Comparator<UserInfo> {
    @Override
    public int compare(UserInfo lhs, UserInfo rhs) {
        return lhs.name.compareTo(rhs.name);
    }
}
