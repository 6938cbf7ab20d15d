/*
 * Orders FileInfo entries by msg ascending, reducing the long difference to its sign so it fits
 * compare's int result.
 */
package com.peltavex.teamup.util.comparator;

import com.peltavex.teamup.data.model.FileInfo;

import java.util.Comparator;

public class ChatFileAscComparator implements Comparator<FileInfo> {
    @Override
    public int compare(FileInfo lhs, FileInfo rhs) {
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
