/*
 * Reads and writes HanmiUserExtra as JSON through Moshi's streaming JsonReader and JsonWriter,
 * using the same ten keys as the LoganSquare mapper. fromJson collects each known key into a
 * nullable local, then builds a fresh instance in which a key that never appeared keeps the class
 * default. Unlike the LoganSquare mapper, an explicit JSON null for any key throws, and input that
 * is not an object fails in beginObject instead of returning null.
 */
package com.peltavex.teamup.data.model.extra.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HanmiUserExtraJsonAdapter(moshi: Moshi) : JsonAdapter<HanmiUserExtra>() {
    /**
     * selectName returns the index of the matching key in this list, so the order here must line
     * up with branches 0 to 9 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "auth_type",
            "bot_type",
            "company_cd",
            "eng_name",
            "dept_cd",
            "plant_div_cd",
            "upload_limit",
            "user_id",
            "user_status",
            "user_type"
        )

    /**
     * Shared by all five int fields, just as the string adapter below serves all five string
     * fields.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "authType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "companyCode")

    override fun fromJson(reader: JsonReader): HanmiUserExtra? {
        // Null here means the key has not been seen yet. A repeated key overwrites the earlier
        // value, so the last occurrence wins.
        var authType: Int? = null
        var botType: Int? = null
        var companyCode: String? = null
        var engName: String? = null
        var plantCode: String? = null
        var plantDivCode: String? = null
        var uploadLimitMB: Int? = null
        var userId: String? = null
        var userStatus: String? = null
        var userType: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws JsonDataException carrying the reader path, e.g. "auth_type":
                // null fails at $.auth_type.
                0 -> authType = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'authType' was null at ${reader.path}")
                1 -> botType = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'botType' was null at ${reader.path}")
                2 -> companyCode = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'companyCode' was null at ${reader.path}")
                3 -> engName = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'engName' was null at ${reader.path}")
                4 -> plantCode = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'plantCode' was null at ${reader.path}")
                5 -> plantDivCode = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'plantDivCode' was null at ${reader.path}")
                6 -> uploadLimitMB = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'uploadLimitMB' was null at ${reader.path}")
                7 -> userId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'userId' was null at ${reader.path}")
                8 -> userStatus = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'userStatus' was null at ${reader.path}")
                9 -> userType = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'userType' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starts from the defaults, so the input {"user_id":"a"} yields userId "a" with every int
        // still -1 and every other string empty.
        return HanmiUserExtra().also {
            it.authType = authType ?: it.authType
            it.botType = botType ?: it.botType
            it.companyCode = companyCode ?: it.companyCode
            it.engName = engName ?: it.engName
            it.plantCode = plantCode ?: it.plantCode
            it.plantDivCode = plantDivCode ?: it.plantDivCode
            it.uploadLimitMB = uploadLimitMB ?: it.uploadLimitMB
            it.userId = userId ?: it.userId
            it.userStatus = userStatus ?: it.userStatus
            it.userType = userType ?: it.userType
        }
    }

    /**
     * Every key is written even when it still holds -1 or an empty string, so the output always
     * has ten fields in this fixed order.
     */
    override fun toJson(writer: JsonWriter, value: HanmiUserExtra?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("auth_type")
        intAdapter.toJson(writer, value.authType)
        writer.name("bot_type")
        intAdapter.toJson(writer, value.botType)
        writer.name("company_cd")
        stringAdapter.toJson(writer, value.companyCode)
        writer.name("eng_name")
        stringAdapter.toJson(writer, value.engName)
        writer.name("dept_cd")
        stringAdapter.toJson(writer, value.plantCode)
        writer.name("plant_div_cd")
        stringAdapter.toJson(writer, value.plantDivCode)
        writer.name("upload_limit")
        intAdapter.toJson(writer, value.uploadLimitMB)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("user_status")
        stringAdapter.toJson(writer, value.userStatus)
        writer.name("user_type")
        intAdapter.toJson(writer, value.userType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HanmiUserExtra)"
}
