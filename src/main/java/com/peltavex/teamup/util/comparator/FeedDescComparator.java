/*
 * Orders FeedInfo entries by feed descending: when lhs has the larger feed it returns -1, so feed
 * 9 sorts before 4.
 */
package com.peltavex.teamup.util.comparator;

import com.peltavex.teamup.data.model.FeedInfo;

import java.util.Comparator;

public class FeedDescComparator implements Comparator<FeedInfo> {
    @Override
    public int compare(FeedInfo lhs, FeedInfo rhs) {

        long gap = lhs.feed - rhs.feed;

        if(gap > 0){
            return -1;
        }else if(gap == 0){
            return 0;
        }else{
            return 1;
        }
    }
}
