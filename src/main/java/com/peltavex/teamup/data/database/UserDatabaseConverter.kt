/*
 * Maps user records between the UserInfo table of an SQLCipher database and the UserInfo model.
 * Reading goes through convertFrom, which fills a model from the current cursor row. Writing goes
 * through convertTo, which builds ContentValues for a caller to insert or update, or through
 * buildRawInsert and buildRawPrimary, which return one SQL string per user for a caller to run.
 * Every write path stores is_active and primary_profile inverted, with 0 meaning true, and
 * convertFrom undoes that, so all of them must keep the same encoding. The object holds no state.
 */
package com.peltavex.teamup.data.database

import android.content.ContentValues
import android.database.Cursor
import com.peltavex.teamup.data.model.UserInfo
import com.peltavex.teamup.data.model.extra.user.UserCompanyExtras
import com.peltavex.teamup.util.JsonParser
import com.peltavex.teamup.util.getInt
import com.peltavex.teamup.util.getLong
import com.peltavex.teamup.util.getString
import java.io.IOException
import kotlin.jvm.JvmStatic
import net.sqlcipher.DatabaseUtils

object UserDatabaseConverter {
    @JvmStatic
    fun convertFrom(cursor: Cursor): UserInfo {
        return UserInfo().apply {
            // Every column is looked up by name, so the read does not depend on the column order
            // of the query, and each getter is given a fallback of 0L, 0 or an empty string.
            index = cursor.getLong(cursor.getColumnIndex("idx"), 0L)
            name = cursor.getString(cursor.getColumnIndex("name"), "")
            birthday = cursor.getString(cursor.getColumnIndex("birthday"), "")
            email = cursor.getString(cursor.getColumnIndex("email"), "")
            mobile = cursor.getString(cursor.getColumnIndex("mobile"), "")
            phone = cursor.getString(cursor.getColumnIndex("phone"), "")
            profile_image = cursor.getString(cursor.getColumnIndex("profile_image"), "")
            message = cursor.getString(cursor.getColumnIndex("message"), "")
            status = cursor.getString(cursor.getColumnIndex("status"), "")
            teamIndex = cursor.getLong(cursor.getColumnIndex("team_index"), 0L)
            // The parent column holds the department index; convertTo and buildRawInsert write it
            // from department?.index when a department object is attached.
            departmentIndex = cursor.getLong(cursor.getColumnIndex("parent"), 0L)
            job_title = cursor.getString(cursor.getColumnIndex("job"), "")
            position = cursor.getString(cursor.getColumnIndex("rank"), "")
            pc_status = cursor.getString(cursor.getColumnIndex("pc_status"), "")

            mobile_status = cursor.getString(cursor.getColumnIndex("mobile_status"), "")
            // is_active is stored inverted: a stored 0 becomes 1L and any other value, such as 1,
            // becomes 0L, matching convertTo, which writes 0 for an active user.
            is_active = if (cursor.getInt(cursor.getColumnIndex("is_active"), 0) == 0) 1L else 0L
            userStatus = cursor.getString(cursor.getColumnIndex("user_status"), "")
            memo = cursor.getString(cursor.getColumnIndex("memo"), "")
            account = cursor.getString(cursor.getColumnIndex("account"), "")
            orgIndex = cursor.getLong(cursor.getColumnIndex("organization_index"), 0L)
            // Also parsed as reverse primary_profile==0 indicates true in SQLiteDB
            val primaryProfileCodeInDB = cursor.getInt(cursor.getColumnIndex("primary_profile"), 0)
            // For example, a row that buildRawPrimary set to 1 reads back here as 0L.
            isPrimaryProfile = if (primaryProfileCodeInDB == 0) 1L else 0L
            label = cursor.getString(cursor.getColumnIndex("label"), "")
            labelIndex = cursor.getInt(cursor.getColumnIndex("label_idx"), 0)
            etc = cursor.getString(cursor.getColumnIndex("etc_info"), "")
            // If extra_plain_json cannot be parsed, the IOException is swallowed and extras keeps
            // whatever UserInfo() gave it, so one bad JSON cell does not stop the rest of the row
            // from loading.
            try {
                val extraJson = cursor.getString(cursor.getColumnIndex("extra_plain_json"), "")
                extras = JsonParser.parse(extraJson, UserCompanyExtras::class.java)
            } catch (ignored: IOException) {
            }
        }
    }

    /**
     * @param user the UserInfo to convert to a ContentValues object.
     * @return the ContentValues with UserInfo as its source for values
     */
    @JvmStatic
    fun convertTo(user: UserInfo): ContentValues {
        // The four optional fields are checked once up front, and a null or empty value leaves its
        // column out of the ContentValues instead of writing an empty string.
        val hasPcStatus = !user.pc_status.isNullOrEmpty()
        val hasMobileStatus = !user.mobile_status.isNullOrEmpty()
        val hasBirthday = !user.birthday.isNullOrEmpty()
        val hasExtras = !user.extras?.json.isNullOrEmpty()

        return ContentValues().apply {
            put("idx", user.index)
            put("name", user.name)
            put("email", user.email)
            put("mobile", user.mobile)
            put("phone", user.phone)
            put("profile_image", user.profile_image)
            put("message", user.message)
            put("status", user.status)
            put("team_index", user.teamIndex)
            // Prefers the index of an attached department object and falls back to departmentIndex
            // only when department is null.
            put("parent", user.department?.index ?: user.departmentIndex)
            put("job", user.job_title)
            put("rank", user.position)
            // Uses the same inverted encoding as convertFrom and buildRawInsert: true is stored as
            // 0 and false as 1.
            put("is_active", if (user.isActive) 0 else 1)
            put("user_status", user.userStatus)
            put("memo", user.memo)
            put("account", user.account)
            put("organization_index", user.orgIndex)
            put("primary_profile", if (user.isPrimary) 0 else 1)
            put("label", user.label)
            put("label_idx", user.labelIndex)
            put("etc_info", user.etc)
            if (hasExtras) {
                put("extra_plain_json", user.extras?.json)
            }
            if (hasBirthday) {
                put("birthday", user.birthday)
            }
            if (hasPcStatus) {
                put("pc_status", user.pc_status)
            }
            if (hasMobileStatus) {
                put("mobile_status", user.mobile_status)
            }
            // Stores digits-only copies of the numbers, so "010-1234-5678" becomes "01012345678";
            // when phone or mobile is null, the column is put as null.
            put("phone_numeric", user.phone?.filter(Char::isDigit))
            put("mobile_numeric", user.mobile?.filter(Char::isDigit))
        }
    }

    /**
     * Builds one INSERT OR REPLACE statement per user, in list order, for a caller to execute; a
     * row that conflicts with an existing one replaces it instead of failing.
     */
    fun buildRawInsert(users: List<UserInfo>): List<String> {
        return users.map { other ->
            val insertQuery = StringBuilder()
            // These flags drive both the column list and the value list below, so an optional
            // column and its value are appended together or not at all. A new column must go at
            // the same position in both lists.
            val hasPcStatus = !other.pc_status.isNullOrEmpty()
            val hasMobileStatus = !other.mobile_status.isNullOrEmpty()
            val hasBirthday = !other.birthday.isNullOrEmpty()
            val hasExtras = !other.extras?.json.isNullOrEmpty()
            insertQuery.append("INSERT OR REPLACE INTO UserInfo (")
            if (hasBirthday) {
                insertQuery.append("birthday, ")
            }
            if (hasExtras) {
                insertQuery.append("extra_plain_json, ")
            }
            insertQuery.append("idx, ")
            insertQuery.append("name, ")
            insertQuery.append("email, ")
            insertQuery.append("mobile, ")
            insertQuery.append("phone, ")
            insertQuery.append("profile_image, ")
            insertQuery.append("message, ")
            insertQuery.append("status, ")
            insertQuery.append("team_index, ")
            insertQuery.append("parent, ")
            insertQuery.append("job, ")
            insertQuery.append("rank, ")
            if (hasPcStatus) {
                insertQuery.append("pc_status, ")
            }
            if (hasMobileStatus) {
                insertQuery.append("mobile_status, ")
            }
            insertQuery.append("is_active, ")
            insertQuery.append("user_status, ")
            insertQuery.append("memo, ")
            insertQuery.append("account, ")
            insertQuery.append("organization_index, ")
            insertQuery.append("primary_profile, ")
            insertQuery.append("phone_numeric, ")
            insertQuery.append("mobile_numeric, ")
            insertQuery.append("label, ")
            insertQuery.append("label_idx, ")
            insertQuery.append("etc_info")
            // Text values go through sqlEscapeString, which wraps them in single quotes and
            // doubles any embedded quote, so O'Neil becomes 'O''Neil'; null names and similar
            // fields are first replaced by an empty string.
            insertQuery.append(") VALUES (")
            if (hasBirthday) {
                insertQuery.append("${DatabaseUtils.sqlEscapeString(other.birthday)}, ")
            }
            if (hasExtras) {
                insertQuery.append("${DatabaseUtils.sqlEscapeString(other.extras?.json)}, ")
            }
            // Numeric fields are appended as plain decimal text without quotes.
            insertQuery.append("${other.index}, ")
            insertQuery.append("${DatabaseUtils.sqlEscapeString(other.name ?: "")}, ")
            insertQuery.append("${DatabaseUtils.sqlEscapeString(other.email ?: "")}, ")
            insertQuery.append("${DatabaseUtils.sqlEscapeString(other.mobile ?: "")}, ")
            insertQuery.append("${DatabaseUtils.sqlEscapeString(other.phone ?: "")}, ")
            insertQuery.append("${DatabaseUtils.sqlEscapeString(other.profile_image ?: "")}, ")
            insertQuery.append("${DatabaseUtils.sqlEscapeString(other.message ?: "")}, ")
            insertQuery.append("${DatabaseUtils.sqlEscapeString(other.status ?: "")}, ")
            insertQuery.append("${other.teamIndex}, ")
            // Uses the same department fallback as convertTo, so both write paths store the same
            // parent value.
            insertQuery.append("${other.department?.index ?: other.departmentIndex}, ")
            insertQuery.append("${DatabaseUtils.sqlEscapeString(other.job_title ?: "")}, ")
            insertQuery.append("${DatabaseUtils.sqlEscapeString(other.position ?: "")}, ")
            if (hasPcStatus) {
                insertQuery.append("${DatabaseUtils.sqlEscapeString(other.pc_status)}, ")
            }
            if (hasMobileStatus) {
                insertQuery.append("${DatabaseUtils.sqlEscapeString(other.mobile_status)}, ")
            }
            // Writes 0 for an active user and 1 otherwise, mirroring convertTo.
            insertQuery.append("${if (other.isActive) 0 else 1}, ")
            insertQuery.append("${DatabaseUtils.sqlEscapeString(other.userStatus ?: "")}, ")
            insertQuery.append("${DatabaseUtils.sqlEscapeString(other.memo ?: "")}, ")
            insertQuery.append("${DatabaseUtils.sqlEscapeString(other.account ?: "")}, ")
            insertQuery.append("${other.orgIndex}, ")
            insertQuery.append("${if (other.isPrimary) 0 else 1}, ")
            insertQuery.append("${DatabaseUtils.sqlEscapeString(other.phone?.filter(Char::isDigit) ?: "")}, ")
            insertQuery.append("${DatabaseUtils.sqlEscapeString(other.mobile?.filter(Char::isDigit) ?: "")}, ")
            insertQuery.append("${DatabaseUtils.sqlEscapeString(other.label)}, ")
            insertQuery.append("${other.labelIndex}, ")
            // etc_info is the last column, so its value has no trailing comma before the closing
            // parenthesis.
            insertQuery.append("${DatabaseUtils.sqlEscapeString(other.etc)} ")
            insertQuery.append(")")
            insertQuery.toString()
        }
    }

    /**
     * Builds one UPDATE per user that sets primary_profile to 1 on the row matching both
     * team_index and idx; under the inverted encoding, convertFrom reads that 1 back as
     * isPrimaryProfile 0L. Both keys are inlined as numbers, and the statements are only returned,
     * not run.
     */
    fun buildRawPrimary(users: List<UserInfo>): List<String> {
        return users.map { other ->
            val updateQuery = StringBuilder()
            updateQuery.append("UPDATE ")
            updateQuery.append("UserInfo ")
            updateQuery.append("SET ")
            updateQuery.append("primary_profile = 1 ")
            updateQuery.append("WHERE ")
            updateQuery.append("team_index = ${other.teamIndex} AND idx = ${other.index}")
            updateQuery.toString()
        }
    }

}
