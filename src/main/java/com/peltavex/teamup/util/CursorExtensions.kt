package com.peltavex.teamup.util

import android.database.Cursor

/**
 * 주어진 인덱스(index) 위치에 Int 값이 null 인지에 따라 값/디폴트 값을 반환한다.
 */
fun Cursor.getInt(columnIndex: Int, defaultValue: Int): Int {
    // The one-argument getInt is Cursor's own member, which wins over this extension, so this does
    // not recurse.
    return if (isNull(columnIndex)) {
        defaultValue
    } else {
        this.getInt(columnIndex)
    }
}

/**
 * 주어진 인덱스(index) 위치에 Long 값이 null 인지에 따라 값/디폴트 값을 반환한다.
 */
fun Cursor.getLong(columnIndex: Int, defaultValue: Long): Long {
    return if (isNull(columnIndex)) {
        defaultValue
    } else {
        this.getLong(columnIndex)
    }
}

/**
 * 주어진 인덱스(index) 위치에 String 값이 null 인지에 따라 값/디폴트 값을 반환한다.
 */
fun Cursor.getString(columnIndex: Int, defaultValue: String): String {
    // Same for getString: no recursion, and a null column yields defaultValue.
    return if (isNull(columnIndex)) {
        defaultValue
    } else {
        this.getString(columnIndex)
    }
}
