/*
 * Orders ChatInfo entries by state ascending, then by msg ascending; the long difference of msg is
 * reduced to -1, 0 or 1 to fit compare's int result.
 */
package com.peltavex.teamup.util.comparator;

import com.peltavex.teamup.data.model.ChatInfo;

import java.util.Comparator;

public class ChatAscComparator implements Comparator<ChatInfo> {
    @Override
    public int compare(ChatInfo lhs, ChatInfo rhs) {
        if (rhs.state < lhs.state){
            return 1;
        }else if(rhs.state > lhs.state){
            return -1;
        }
        long gap = lhs.msg - rhs.msg;
        if(gap > 0){
            return 1;
        }else if(gap == 0){
            return 0;
        }else{
            return -1;
        }
    }
}
