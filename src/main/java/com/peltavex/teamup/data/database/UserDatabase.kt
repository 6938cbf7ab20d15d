/*
 * Extension functions on EstDatabase that read and write rows of the UserInfo table through its db
 * handle. The write paths split incoming users into deleted ones, which are removed by the
 * composite key team_index, idx and organization_index, and the rest, which are written in
 * fixed-size chunks. Each chunk runs in its own transaction, so chunks that finished before a
 * failure stay committed. The read paths build queries with QueryBuilder, turn each cursor row
 * into a UserInfo through getUsersFromCursor and close the cursor afterwards. Primary-profile
 * lookups fall back to UserInfo.makeDefault when no primary row exists.
 */
package com.peltavex.teamup.data.database

import android.content.ContentValues
import android.database.Cursor

import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.UserInfo
import com.peltavex.teamup.data.sqlite.QueryBuilder
import com.peltavex.teamup.util.UserInfoInsertHelper

import net.sqlcipher.database.SQLiteDatabase

/**
 * Deletes the users marked deleted, then writes the others with raw insert statements, 1000 per
 * transaction. teamIndex is only checked to be non-negative; each row's own teamIndex decides
 * where it goes. Null or empty input returns before that check.
 */
fun EstDatabase.quickInsertSimpleUser(teamIndex: Long, users: List<UserInfo>?) {
    EstDatabase.getDatabase().checkMainThread()
    if (users.isNullOrEmpty()) return
    require(teamIndex >= 0) { "teamIndex is negative value" }

    users.filter { it.isDeleted() }
        .chunked(1000)
        .forEach {
            deleteUsers(it)
        }

    users.filterNot { it.isDeleted() }
        .chunked(1000)
        .forEach {
            insertOrReplaceSimpleUser(it)
        }
}

/**
 * Writes every user in one transaction: first the primary cleanup statement for each primary user,
 * then batched inserts of 100 rows. Any exception is printed and rethrown, so endTransaction runs
 * without success and nothing from this call is kept.
 */
fun EstDatabase.insertAllUserInfo(users: List<UserInfo>) {
    if (users.isEmpty()) return

    EstDatabase.getDatabase().checkMainThread()

    // Read by position below, so primaryCleaners[index] is used for users[index].
    val primaryCleaners = UserDatabaseConverter.buildRawPrimary(users)

    db.beginTransaction()
    try {
        users.forEachIndexed { index, userInfo ->
            if (userInfo.isPrimary) {
                db.execSQL(primaryCleaners[index])
            }
        }

        val chunkSize = 100
        // The last chunk is shorter when the count is not a multiple of 100. For example, 250
        // users give chunks of 100, 100 and 50, so remainSize is 50 and the last chunk uses the
        // second helper. With 200 users remainSize is 0, and that helper is never picked because
        // every chunk is full.
        val remainSize = users.size % chunkSize
        val mainInsertHelper = UserInfoInsertHelper(db, "UserInfo", chunkSize)
        val remainInserHelper = UserInfoInsertHelper(db, "UserInfo", remainSize)

        try {
        users.chunked(chunkSize).forEach { userList ->
            // check chunked is same size
            val helper =
                if (userList.size == chunkSize) mainInsertHelper else remainInserHelper
            helper.apply {
                // Runs for every chunk before its rows are bound and executed.
                prepareForReplace(emptyList())
                bindRow(userList) {
                    bind(it.index)
                    bind(it.email ?: "")
                    bind(it.name ?: "")
                    bind(it.birthday ?: "")
                    bind(it.profile_image ?: "")
                    bind(it.message ?: "")
                    bind(it.status ?: "")
                    bind(it.mobile ?: "")
                    // The second copy keeps only digits, so "12-34 5" becomes "12345"; a null
                    // number becomes an empty string.
                    bind(it.mobile?.filter { c -> c.isDigit() } ?: "")
                    bind(it.phone ?: "")
                    bind(it.phone?.filter { c -> c.isDigit() } ?: "")
                    bind(it.position ?: "")
                    bind(it.job_title ?: "")
                    bind(it.teamIndex)
                    // Uses the index of the attached department object and falls back to
                    // departmentIndex when department is null.
                    bind(it.department?.index ?: it.departmentIndex)
                    bind(it.pc_status ?: "")
                    bind(it.mobile_status ?: "")
                    // This flag is stored inverted, 0 when true and 1 when false, and isPrimary
                    // below is stored the same way.
                    bind(if (it.isActive) 0 else 1)
                    bind(it.userStatus ?: "")
                    bind(it.memo ?: "")
                    // A missing or empty extras JSON is stored as an empty string.
                    bind(it.extras?.json?.takeIf { j -> j.isNotEmpty() } ?: "")
                    bind(it.account ?: "")
                    bind(it.orgIndex)
                    bind(if (it.isPrimary) 0 else 1)
                    bind(it.label ?: "")
                    bind(it.labelIndex)
                    bind(it.etc ?: "")
                }
                execute()
            }
        }
        } finally {
            // Both helpers are closed even when a chunk fails, before the outer catch rethrows.
            mainInsertHelper.close()
            remainInserHelper.close()
        }
        // Reached only if every chunk executed; otherwise endTransaction discards everything,
        // including the primary cleanup.
        db.setTransactionSuccessful()
    } catch (ex: Exception) {
        ex.printStackTrace()
        throw ex
    } finally {
        db.endTransaction()
    }
}

/**
 * Uses the same split as quickInsertSimpleUser, but converts non-deleted users to ContentValues
 * and updates or inserts them, 1000 per transaction, instead of running raw insert statements.
 */
fun EstDatabase.insertOrUpdateSimpleUser(teamIndex: Long, users: List<UserInfo>?) {
    EstDatabase.getDatabase().checkMainThread()
    if (users.isNullOrEmpty()) return
    require(teamIndex >= 0) { "teamIndex is negative value" }

    users.filter { it.isDeleted() }
        .chunked(1000)
        .forEach {
            deleteUsers(it)
        }

    users.filterNot { it.isDeleted() }
        .chunked(1000)
        .forEach { uiList ->
            insertOrUpdateUsersActually(uiList.map { UserDatabaseConverter.convertTo(it) })
        }
}

/**
 * Same as insertOrUpdateSimpleUser, except that deletions run in chunks of 3000.
 */
fun EstDatabase.insertOrUpdateFullUsers(teamIndex: Long, users: List<UserInfo>?) {
    EstDatabase.getDatabase().checkMainThread()
    if (users.isNullOrEmpty()) return
    require(teamIndex >= 0) { "teamIndex is negative value" }

    users.filter { it.isDeleted() }
        .chunked(3000)
        .forEach {
            deleteUsers(it)
        }

    users.filterNot { it.isDeleted() }
        .chunked(1000)
        .forEach {
            insertOrUpdateUsersActually(it.map { ui -> UserDatabaseConverter.convertTo(ui) })
        }
}

/**
 * Upserts each value by the key team_index, idx and organization_index: it updates first and
 * inserts only when no row matched. All values share one transaction. Exceptions are printed and
 * not rethrown, so a failure leaves this whole chunk unsaved while the caller goes on with the
 * next chunk.
 */
private fun EstDatabase.insertOrUpdateUsersActually(values: List<ContentValues>) {
    EstDatabase.getDatabase().checkMainThread()
    db.beginTransaction()
    try {
        for (value in values) {
            // These casts need the converter to have put the keys as Long; a missing key or
            // another type throws and is caught below.
            val userIndex = value.get("idx") as Long
            val teamIndex = value.get("team_index") as Long
            val orgIndex = value.get("organization_index") as Long

            val result = db.update(
                "UserInfo",
                value,
                "team_index = ? AND idx = ? AND organization_index = ?",
                arrayOf(teamIndex.toString(), userIndex.toString(), orgIndex.toString())
            )
            if (result <= 0) {
                db.insert("UserInfo", null, value)
            }
        }
        db.setTransactionSuccessful()
    } catch (ex: Exception) {
        ex.printStackTrace()
    } finally {
        db.endTransaction()
    }
}

/**
 * For each user in order, runs that user's primary cleanup when it is primary and then its raw
 * insert. Everything shares one transaction, which is rolled back and rethrown on failure.
 */
private fun EstDatabase.insertOrReplaceSimpleUser(users: List<UserInfo>) {
    val insertions = UserDatabaseConverter.buildRawInsert(users)
    val primaryCleaners = UserDatabaseConverter.buildRawPrimary(users)
    db.beginTransaction()
    try {
        users.forEachIndexed { index, userInfo ->
            if (userInfo.isPrimary) {
                db.execSQL(primaryCleaners[index])
            }
            db.execSQL(insertions[index])
        }
        db.setTransactionSuccessful()
    } catch (ex: Exception) {
        ex.printStackTrace()
        throw ex
    } finally {
        db.endTransaction()
    }
}

/**
 * Deletes one row per user by the composite key in one transaction; users with no matching row
 * affect nothing. A failure rolls back the whole list and is rethrown.
 */
fun EstDatabase.deleteUsers(users: List<UserInfo>) {
    db.beginTransaction()
    try {
        users.forEach {
            db.delete(
                "UserInfo",
                "team_index = ? AND idx = ? AND organization_index = ?",
                arrayOf(
                    it.teamIndex.toString(),
                    it.index.toString(),
                    it.orgIndex.toString()
                )
            )
        }
        db.setTransactionSuccessful()
    } catch (ex: Exception) {
        ex.printStackTrace()
        throw ex
    } finally {
        db.endTransaction()
    }
}

/**
 * Sets status for every listed user of the team in one update. The indices are written straight
 * into the IN clause, so [3, 7] gives "idx IN (3,7)", and only teamIndex is bound. The early
 * return keeps the clause from being empty. Failures are printed and not rethrown.
 */
fun EstDatabase.updateUserStatus(teamIndex: Long, userIndices: List<Long>?, status: String) {
    EstDatabase.getDatabase().checkMainThread()
    if (userIndices.isNullOrEmpty()) return

    db.beginTransaction()
    try {
        ContentValues().apply {
            put("status", status)
            db.updateWithOnConflict(
                "UserInfo",
                this,
                "team_index = ? AND idx IN (${userIndices.concatToStatement()})",
                arrayOf(teamIndex.toString()),
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }

        db.setTransactionSuccessful()
    } catch (ex: Exception) {
        ex.printStackTrace()
    } finally {
        db.endTransaction()
    }
}

/**
 * Removes a single row by its full key. A negative teamIndex throws before the transaction starts,
 * while delete failures are only printed.
 */
fun EstDatabase.deleteUser(teamIndex: Long, userIndex: Long, orgIndex: Long) {
    EstDatabase.getDatabase().checkMainThread()
    require(teamIndex >= 0) { "teamIndex is minus value" }

    db.beginTransaction()
    try {
        db.delete(
            "UserInfo",
            "team_index = ? AND idx = ? AND organization_index = ?",
            arrayOf(
                teamIndex.toString(),
                userIndex.toString(),
                orgIndex.toString()
            )
        )
        db.setTransactionSuccessful()
    } catch (ex: Exception) {
        ex.printStackTrace()
    } finally {
        db.endTransaction()
    }
}

fun EstDatabase.getPrimaryUsersOfDepartment(teamIndex: Long, departmentIndex: Long): List<UserInfo> {
    EstDatabase.getDatabase().checkMainThread()
    return getUsersOfDepartmentActually(teamIndex, departmentIndex, true)
}

fun EstDatabase.getUsersOfDepartment(teamIndex: Long, departmentIndex: Long): List<UserInfo> {
    EstDatabase.getDatabase().checkMainThread()
    return getUsersOfDepartmentActually(teamIndex, departmentIndex, false)
}

/**
 * Reads approved users whose parent column equals departmentIndex. With convertToPrimary, only the
 * first row for each user index is kept, and a non-primary row is replaced by getPrimaryUser,
 * which can return a default made by makeDefault. Each replacement runs another query.
 */
private fun EstDatabase.getUsersOfDepartmentActually(
    teamIndex: Long,
    departmentIndex: Long,
    convertToPrimary: Boolean
): List<UserInfo> {
    EstDatabase.getDatabase().checkMainThread()
    val cursor = QueryBuilder.bind(db)
        .setTable("UserInfo")
        .setSelection("team_index = ? AND parent = ? AND status LIKE 'approval'")
        .setSelectionArgs(arrayOf(teamIndex.toString(), departmentIndex.toString()))
        .build()
    var concurrentUsers = getUsersFromCursor(cursor)
    // Closed here because getUsersFromCursor leaves the cursor open.
    cursor?.close()

    if (convertToPrimary) {
        concurrentUsers = concurrentUsers.distinctBy { it.index }
            .map { if (it.isPrimary) it else getPrimaryUser(it.teamIndex, it.index) }
    }
    return concurrentUsers
}

fun EstDatabase.getPrimaryUsers(teamIndex: Long, userIndices: List<Long>): List<UserInfo> {
    EstDatabase.getDatabase().checkMainThread()
    return getPrimaryUserOnRestrict(teamIndex, userIndices)
}

/**
 * Never returns null: when no primary row exists, a default UserInfo for that team and user is
 * built.
 */
fun EstDatabase.getPrimaryUser(teamIndex: Long, userIndex: Long): UserInfo {
    EstDatabase.getDatabase().checkMainThread()
    val users = getPrimaryUserOnRestrict(teamIndex, listOf(userIndex))
    return if (users.isNotEmpty()) {
        users[0]
    } else {
        UserInfo.makeDefault(context, teamIndex, userIndex)
    }
}

/**
 * Selects rows with primary_profile = 0. The indices are joined into the IN clause and only
 * teamIndex is bound. limit and sort go to the builder unchanged and may be null.
 */
fun EstDatabase.getPrimaryUserOnRestrict(
    teamIndex: Long,
    userIndices: List<Long>,
    limit: String? = null,
    sort: String? = null
): List<UserInfo> {
    EstDatabase.getDatabase().checkMainThread()
    val cursor = QueryBuilder.bind(db)
        .setTable("UserInfo")
        .setSelection("team_index = ? AND idx IN (${userIndices.concatToStatement()}) AND primary_profile = 0")
        .setSelectionArgs(arrayOf(teamIndex.toString()))
        .setOrderBy(sort)
        .setLimit(limit)
        .build()

    val users = getUsersFromCursor(cursor)
    cursor?.close()
    return users
}

/**
 * Looks up the exact row for the organization and falls back to the user's primary profile, or to
 * a default, when that row is absent.
 */
fun EstDatabase.getConcurrentUser(teamIndex: Long, userIndex: Long, orgIndex: Long): UserInfo {
    EstDatabase.getDatabase().checkMainThread()

    val cursor = QueryBuilder.bind(db)
        .setTable("UserInfo")
        .setSelection("team_index = ? AND idx = ? AND organization_index = ?")
        .setSelectionArgs(
            arrayOf(
                teamIndex.toString(),
                userIndex.toString(),
                orgIndex.toString()
            )
        )
        .build()
    val users = getUsersFromCursor(cursor)

    val user = if (users.isNotEmpty()) {
        users[0]
    } else {
        getPrimaryUser(teamIndex, userIndex)
    }

    // Closed only after the fallback, so this cursor stays open while getPrimaryUser queries.
    cursor?.close()
    return user
}

/**
 * Searches across all teams; a null or empty term returns an empty list without querying.
 */
fun EstDatabase.getSearchedUsers(searchStr: String?): List<UserInfo> {
    EstDatabase.getDatabase().checkMainThread()
    if (!searchStr.isNullOrEmpty()) {
        val cursor = QueryBuilder.bind(db)
            .setTable("UserInfo")
            .setSelection("(${buildSearchQuery(searchStr)}) AND status LIKE 'approval'")
            .build()

        val users = getUsersFromCursor(cursor)
        cursor?.close()
        return users
    }
    return emptyList()
}

fun EstDatabase.getSearchedUsersOnTeam(teamIndex: Long, searchStr: String?): List<UserInfo> {
    EstDatabase.getDatabase().checkMainThread()
    if (!searchStr.isNullOrEmpty()) {
        val cursor = QueryBuilder.bind(db)
            .setTable("UserInfo")
            .setSelection("team_index = ? AND (${buildSearchQuery(searchStr)}) AND status LIKE 'approval'")
            .setSelectionArgs(arrayOf(teamIndex.toString()))
            .build()
        val users = getUsersFromCursor(cursor)
        cursor?.close()
        return users
    }
    return emptyList()
}

private fun buildSearchQuery(searchStr: String): String {
    EstDatabase.getDatabase().checkMainThread()
    // quotes are doubled so the term stays inside the SQL string literal
    val likeStr = "%${searchStr.replace("'", "''")}%"
    // Phone columns are compared with dashes removed on both sides. For example, "12-34" gives
    // likeStr "%12-34%" and "%1234%" for the phone checks, which also matches a stored "1-234".
    val telNumWithoutDash = likeStr.replace("-", "")
    val selections = listOf(
        "name LIKE '$likeStr'",
        "message LIKE '$likeStr'",
        "email LIKE '$likeStr'",
        "rank LIKE '$likeStr'",
        "job LIKE '$likeStr'",
        "REPLACE(phone, '-', '') LIKE '$telNumWithoutDash'",
        "REPLACE(mobile, '-', '') LIKE '$telNumWithoutDash'"
    )
    // A match in any single column is enough because the conditions are joined with OR. Callers
    // wrap the result in parentheses before adding AND.
    return selections.joinToString(" OR ")
}

fun EstDatabase.getUserCount(teamIndex: Long): Int {
    EstDatabase.getDatabase().checkMainThread()
    val cursor = QueryBuilder.bind(db)
        .setColumns(arrayOf("count(*)"))
        .setTable("UserInfo")
        .setSelection("team_index = ? AND status LIKE 'approval'")
        .setSelectionArgs(arrayOf(teamIndex.toString()))
        .build()

    // An empty result gives 0.
    val userCount = if (cursor.moveToFirst()) cursor.getInt(0) else 0
    cursor?.close()
    return userCount
}

fun EstDatabase.isExistUser(teamIndex: Long, userIndex: Long, orgIndex: Long): Boolean {
    EstDatabase.getDatabase().checkMainThread()
    val cursor = QueryBuilder.bind(db)
        .setTable("UserInfo")
        .setSelection("team_index = ? AND idx = ? AND organization_index = ?")
        .setSelectionArgs(
            arrayOf(
                teamIndex.toString(),
                userIndex.toString(),
                orgIndex.toString()
            )
        )
        .build()
    // A null cursor counts as no user.
    val exist = (cursor?.count ?: 0) > 0
    cursor?.close()
    return exist
}

private fun List<Long>.concatToStatement(): String {
    EstDatabase.getDatabase().checkMainThread()
    return this.joinToString(separator = ",")
}

/**
 * Reads every row into a list first and only then fills team_name and department for each item. It
 * does not close the cursor, so callers must. A null or empty cursor gives an empty list.
 */
private fun EstDatabase.getUsersFromCursor(cursor: Cursor?): List<UserInfo> {
    EstDatabase.getDatabase().checkMainThread()
    return if (cursor != null && cursor.moveToFirst()) {
        val list = arrayListOf<UserInfo>()
        do {
            val user = UserDatabaseConverter.convertFrom(cursor)
            list.add(user)
        } while (cursor.moveToNext())

        list.forEach { item ->
            item.team_name = getTeamName(item.teamIndex)
            item.department = getDepartmentInfo(item.teamIndex, item.departmentIndex)
        }
        list
    } else {
        emptyList()
    }
}
