/*
 * Converts sending-chat column values to and from forms Room can store. The state enum is stored
 * as its ordinal, and the list of longs and each nullable model object are stored as Gson JSON
 * strings. Each writer pairs with a reader for the same type, and a null object is written as an
 * empty string, which the matching reader turns back into null.
 */
package com.peltavex.teamup.data.chat.sending

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.ParentMessageItem
import com.peltavex.teamup.data.model.extra.Extras
import com.peltavex.teamup.data.model.vote.PreVote

class SendingChatTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun toDatabase(type: SendingState) = type.ordinal

    @TypeConverter
    fun toState(ordinal: Int) = SendingState.values().first { it.ordinal == ordinal }

    @TypeConverter
    fun toJson(value: List<Long>): String =
        gson.toJson(value, object : TypeToken<List<Long>>() {}.type)

    @TypeConverter
    fun toTagFeeds(json: String): List<Long> =
        gson.fromJson(json, object : TypeToken<List<Long>>() {}.type)

    @TypeConverter
    fun toJson(value: FileInfo?): String = value?.let { gson.toJson(it) } ?: ""

    @TypeConverter
    fun toFile(json: String): FileInfo? {
        return if (json.isEmpty()) null else gson.fromJson(json, FileInfo::class.java)
    }

    @TypeConverter
    fun toJson(value: Extras?): String = value?.let { gson.toJson(it) } ?: ""

    @TypeConverter
    fun toExtras(json: String): Extras? {
        return if (json.isEmpty()) null else gson.fromJson(json, Extras::class.java)
    }

    @TypeConverter
    fun toParentMessageItem(json: String): ParentMessageItem? {
        return if (json.isEmpty()) null else gson.fromJson(json, ParentMessageItem::class.java)
    }

    @TypeConverter
    fun toJson(value: ParentMessageItem?): String = value?.let { gson.toJson(it) } ?: ""

    @TypeConverter
    fun toPreVote(json: String): PreVote? {
        return if (json.isEmpty()) null else gson.fromJson(json, PreVote::class.java)
    }

    @TypeConverter
    fun toJson(value: PreVote?): String = value?.let { gson.toJson(it) } ?: ""
}
