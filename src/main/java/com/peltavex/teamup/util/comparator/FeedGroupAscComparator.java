/*
 * Orders FeedGroupInfo entries by groupname with String.compareTo, so ordering is case-sensitive
 * and goes by character value.
 */
package com.peltavex.teamup.util.comparator;

import com.peltavex.teamup.data.model.FeedGroupInfo;

import java.util.Comparator;

public class FeedGroupAscComparator implements Comparator<FeedGroupInfo> {
    @Override
    public int compare(FeedGroupInfo lhs, FeedGroupInfo rhs) {
        return lhs.groupname.compareTo(rhs.groupname);
    }
}
