/*
 * Holds a message count and a start and end message value, filled from JSON via its mapper or from
 * a Cursor's cnt, msgstart and msgend columns.
 */
package com.peltavex.teamup.data.model;

import android.database.Cursor;

public class ChatStatusInfo {
    public long cnt;
    public long msgstart;
    public long msgend;

    public ChatStatusInfo() {

    }

    public ChatStatusInfo(Cursor cursor) {
        this.cnt = cursor.getLong(cursor.getColumnIndex("cnt"));
        this.msgstart = cursor.getLong(cursor.getColumnIndex("msgstart"));
        this.msgend = cursor.getLong(cursor.getColumnIndex("msgend"));
    }

    @Override
    public String toString() {
        return "ChatStatusInfo{" +
                "cnt=" + cnt +
                ", msgstart=" + msgstart +
                ", msgend=" + msgend +
                '}';
    }
}
