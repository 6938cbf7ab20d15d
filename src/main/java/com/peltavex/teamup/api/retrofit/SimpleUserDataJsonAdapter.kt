/*
 * Converts SimpleUserData to and from a JSON object with short keys such as "nm" and "pimg".
 * fromJson reads keys in any order into local variables, skips unknown keys, fails when "id" or
 * "name" is missing or null, then builds the object. organizationId, departmentId and unknownUser
 * are left out of the constructor call so their defaults apply, and are then replaced through copy
 * only when their keys appeared. toJson writes all eleven keys in a fixed order.
 */
package com.peltavex.teamup.api.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * SimpleUserData Json 변환을 위해 generated JsonAdapter 사용.
 * */
class SimpleUserDataJsonAdapter(moshi: Moshi) : JsonAdapter<SimpleUserData>() {
    /**
     * selectName returns the position in this list, so "id" is 0 and "unknownUser" is 10;
     * reordering these names requires renumbering the branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "id",
        "nm",
        "pimg",
        "oid",
        "did",
        "jp",
        "jt",
        "stat",
        "ustat",
        "msg",
        "unknownUser"
    )

    /**
     * The third argument is only the field name Moshi uses when describing this adapter in errors;
     * several adapters here serve more fields than the one they name.
     */
    private val longAdapter = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * Shared by pimg, jp, jt, stat, ustat and msg, so a JSON null for any of them decodes to null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "profileImage"
    )

    /**
     * The boxed Long type lets an explicit JSON null decode to null; used for both "oid" and
     * "did".
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "organizationId"
    )

    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "unknownUser"
    )

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(SimpleUserData)"
    }

    override fun fromJson(reader: JsonReader): SimpleUserData {
        var id: Long? = null
        var name: kotlin.String? = null
        var profileImage: kotlin.String? = null
        var organizationId: Long? = null
        // These flags separate an absent key from one sent as null: {"oid":null} stores null,
        // while no "oid" key keeps the default.
        var organizationIdSet = false
        var departmentId: Long? = null
        var departmentIdSet = false
        var jobPosition: kotlin.String? = null
        var jobTitle: kotlin.String? = null
        var status: kotlin.String? = null
        var userStatus: kotlin.String? = null
        var message: kotlin.String? = null
        var unknownUser: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required field fails here; a key that never appears is
                // caught later at construction.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.JsonDataException("Non-null value 'id' was null at ${reader.getPath()}")
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.JsonDataException("Non-null value 'name' was null at ${reader.getPath()}")
                2 -> profileImage = nullableStringAdapter.fromJson(reader)
                3 -> {
                    organizationId = nullableLongAdapter.fromJson(reader)
                    organizationIdSet = true
                }
                4 -> {
                    departmentId = nullableLongAdapter.fromJson(reader)
                    departmentIdSet = true
                }
                5 -> jobPosition = nullableStringAdapter.fromJson(reader)
                6 -> jobTitle = nullableStringAdapter.fromJson(reader)
                7 -> status = nullableStringAdapter.fromJson(reader)
                8 -> userStatus = nullableStringAdapter.fromJson(reader)
                9 -> message = nullableStringAdapter.fromJson(reader)
                10 -> unknownUser = booleanAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.JsonDataException("Non-null value 'unknownUser' was null at ${reader.getPath()}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, or the next hasNext and
                    // selectName would read this value as a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only fields whose defaults should never win are passed here; the others get constructor
        // defaults and are adjusted in copy below.
        return SimpleUserData(
            id = id ?: throw com.squareup.moshi.JsonDataException("Required property 'id' missing at ${reader.getPath()}"),
            name = name ?: throw com.squareup.moshi.JsonDataException("Required property 'name' missing at ${reader.getPath()}"),
            profileImage = profileImage,
            jobPosition = jobPosition,
            jobTitle = jobTitle,
            status = status,
            userStatus = userStatus,
            message = message
        ).let {
            // With {"id":1,"nm":"a","did":null}, departmentId becomes null, while organizationId
            // and unknownUser keep their defaults because neither key appeared.
            it.copy(
                organizationId = if (organizationIdSet) organizationId else it.organizationId,
                departmentId = if (departmentIdSet) departmentId else it.departmentId,
                unknownUser = unknownUser ?: it.unknownUser
            )
        }
    }

    /**
     * Every field is written; whether null-valued keys are actually emitted depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SimpleUserData?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("nm")
        stringAdapter.toJson(writer, value.name)
        writer.name("pimg")
        nullableStringAdapter.toJson(writer, value.profileImage)
        writer.name("oid")
        nullableLongAdapter.toJson(writer, value.organizationId)
        writer.name("did")
        nullableLongAdapter.toJson(writer, value.departmentId)
        writer.name("jp")
        nullableStringAdapter.toJson(writer, value.jobPosition)
        writer.name("jt")
        nullableStringAdapter.toJson(writer, value.jobTitle)
        writer.name("stat")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("ustat")
        nullableStringAdapter.toJson(writer, value.userStatus)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("unknownUser")
        booleanAdapter.toJson(writer, value.unknownUser)
        writer.endObject()
    }

}
