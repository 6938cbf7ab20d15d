/*
 * Orders RoomInfo entries by created descending, so the larger created value comes first; the long
 * gap is reduced to -1, 0 or 1.
 */
package com.peltavex.teamup.util.comparator;

import com.peltavex.teamup.data.model.RoomInfo;

import java.util.Comparator;

public class RoomDescComparator implements Comparator<RoomInfo> {
    @Override
    public int compare(RoomInfo lhs, RoomInfo rhs) {

        long gap = lhs.created - rhs.created;

        if(gap > 0){
            return -1;
        }else if(gap == 0){
            return 0;
        }else{
            return 1;
        }
    }
}
