/*
 * Extension functions on EstDatabase that read users and departments from the UserInfo and
 * DepartmentInfo tables. Each one calls checkMainThread on EstDatabase.getDatabase() before
 * querying and closes its cursor before returning. Two pure helpers turn a key-to-status map into
 * a status-to-keys map.
 */
package com.peltavex.teamup.data

import com.peltavex.teamup.data.database.UserDatabaseConverter
import com.peltavex.teamup.data.memory.UserCacheKey
import com.peltavex.teamup.data.model.DepartmentInfo
import com.peltavex.teamup.data.model.UserInfo
import com.peltavex.teamup.data.sqlite.QueryBuilder
import net.sqlcipher.Cursor

/**
 * Selects the rows whose idx is among the keys' userIndex values, ordered by name, and keys each
 * row by a UserCacheKey built from that row's own index and teamIndex. Because associate keeps
 * insertion order, the map iterates in name order, and a repeated key keeps the later row.
 */
@Deprecated("use UserDatabase.kt")
fun EstDatabase.getUsers(userCacheKeys: Set<UserCacheKey>): Map<UserCacheKey, UserInfo> {
    EstDatabase.getDatabase().checkMainThread()
    val userIndices = userCacheKeys.map { it.userIndex }
    val cursor = QueryBuilder.bind(db)
        .setTable("UserInfo")
        .setSelection("idx IN (${userIndices.joinToString(",")})")
        .setOrderBy("name ASC")
        .build()
    // One row per step; the range only counts the rows of the cursor.
    val result = IntRange(1, cursor.count).map {
        cursor.moveToNext()
        UserDatabaseConverter.convertFrom(cursor)
    }.associate { UserCacheKey(it.index, it.teamIndex) to it }
    cursor.close()
    return result
}

fun EstDatabase.getDepartment(departmentIndex: Long): DepartmentInfo? {
    EstDatabase.getDatabase().checkMainThread()
    var info: DepartmentInfo? = null
    // A non-positive index returns null without querying, though the thread check above has
    // already run.
    if (departmentIndex <= 0L) return null
    val cursor: Cursor? = QueryBuilder.bind(db)
        .setTable("DepartmentInfo")
        .setDistinct(true)
        .setSelection("idx = ?")
        .setSelectionArgs(arrayOf(departmentIndex.toString()))
        .build()
    cursor?.use {
        if (it.moveToFirst()) {
            info = DepartmentInfo(it)
        }
    }
    return info
}

fun EstDatabase.findUserWithPhoneNumber(
    number: String,
    numberWithoutDash: String,
    formattedNumber: String?
): UserInfo? {
    EstDatabase.getDatabase().checkMainThread()
    // Null and empty variants are dropped and duplicates collapsed, so ("010-12", "01012", null)
    // leaves two values. If none remain, no query runs and null is returned.
    val numbers = listOf(number, numberWithoutDash, formattedNumber)
        .filterNotNull()
        .filter { it.isNotEmpty() }
        .distinct()
    if (numbers.isNotEmpty()) {
        val placeholders = numbers.map { "?" }
        // With two values this gives "mobile = ? OR mobile = ?". The args are the values repeated
        // twice because every mobile placeholder comes before every phone placeholder.
        val mobileCondition = placeholders.joinToString(" OR mobile = ", "mobile = ")
        val phoneCondition = placeholders.joinToString(" OR phone = ", "phone = ")
        val sql = "SELECT * FROM UserInfo WHERE $mobileCondition OR $phoneCondition ORDER BY team_index ASC"
        val args = (numbers + numbers).toTypedArray()
        val cursor: Cursor? = db.rawQuery(sql, args)
        cursor?.use {
            // Only the first row is converted, which is the match with the lowest team_index.
            if (it.moveToNext()) {
                return UserDatabaseConverter.convertFrom(it)
            }
            return null
        }
    }
    return null
}

fun EstDatabase.findUserWithAccount(teamIndex: Long, account: String): UserInfo? {
    EstDatabase.getDatabase().checkMainThread()
    val cursor: Cursor? = QueryBuilder.bind(db)
        .setTable("UserInfo")
        .setSelection("team_index = ? AND account = ?")
        .setSelectionArgs(arrayOf(teamIndex.toString(), account))
        .build()
    val result = if (cursor != null && cursor.moveToFirst()) {
        UserDatabaseConverter.convertFrom(cursor)
    } else {
        null
    }
    cursor?.close()
    return result
}

/**
 * Groups keys by their value and joins each group's keys with commas, so
 * {"1":"on","2":"on","3":"off"} gives {"on":"1,2","off":"3"}. Key order follows the input map's
 * iteration order.
 */
fun makeMobileStatusUserIndices(mobileStatus: Map<String, String>): Map<String, String> {
    return mobileStatus.entries
        .groupBy({ it.value }, { it.key })
        .mapValues { (_, indices) -> indices.joinToString(",") }
}

fun makePcStatusUserIndices(pcStatus: Map<String, String>): Map<String, String> {
    return pcStatus.entries
        .groupBy({ it.value }, { it.key })
        .mapValues { (_, indices) -> indices.joinToString(",") }
}
