/*
 * Maps BookmarkUserData to and from a flat JSON object with eighteen snake_case keys. Three shared
 * delegate adapters do the per-value work: one for required longs, one for nullable longs and one
 * for nullable strings. The options table turns each key into a when branch by its position.
 * fromJson fills local variables while scanning keys in any order, and checks the two required
 * indices only after endObject. toJson writes every key in table order.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BookmarkUserDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookmarkUserData>() {
    /**
     * Positions here must match the when branches in fromJson, for example 2 is department_index
     * and 16 is organization_index. Reordering one without the other sends values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("team_idx", "user_idx",
            "department_index", "name", "email", "account", "profile_image", "message", "status", "pc_status",
            "mobile_status", "phone", "mobile", "position", "job_title", "user_status", "organization_index",
            "duty")

    /**
     * This adapter is shared by team_idx and user_idx, the only fields the model requires.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "teamIndex")

    /**
     * javaObjectType requests the boxed Long adapter, so null is accepted for department_index and
     * organization_index.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "departmentIndex")

    /**
     * One string adapter serves all fourteen string keys; "name" is just the first field that uses
     * it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun toString(): String = "GeneratedJsonAdapter(BookmarkUserData)"

    override fun fromJson(reader: JsonReader): BookmarkUserData {
        // Every slot starts null, so a key absent from the JSON leaves its slot unset. Optional
        // fields pass that null straight to the constructor.
        var teamIndex: Long? = null
        var userIndex: Long? = null
        var departmentIndex: Long? = null
        var name: String? = null
        var email: String? = null
        var account: String? = null
        var profileImage: String? = null
        var message: String? = null
        var status: String? = null
        var pcStatus: String? = null
        var mobileStatus: String? = null
        var phone: String? = null
        var mobile: String? = null
        var position: String? = null
        var jobTitle: String? = null
        var userStatus: String? = null
        var orgIndex: Long? = null
        var duty: String? = null
        reader.beginObject()
        // Keys may arrive in any order, and a repeated key overwrites the earlier one, so two
        // "status" entries keep the second.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for a required index is rejected here, with the reader's
                    // current path in the message.
                    teamIndex = longAdapter.fromJson(reader) ?: throw
                            JsonDataException("Non-null value 'teamIndex' was null at ${reader.path}")
                }
                1 -> {
                    userIndex = longAdapter.fromJson(reader) ?: throw
                            JsonDataException("Non-null value 'userIndex' was null at ${reader.path}")
                }
                // Optional fields end up null whether the key is missing or its value is null.
                2 -> departmentIndex = nullableLongAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> email = nullableStringAdapter.fromJson(reader)
                5 -> account = nullableStringAdapter.fromJson(reader)
                6 -> profileImage = nullableStringAdapter.fromJson(reader)
                7 -> message = nullableStringAdapter.fromJson(reader)
                8 -> status = nullableStringAdapter.fromJson(reader)
                9 -> pcStatus = nullableStringAdapter.fromJson(reader)
                10 -> mobileStatus = nullableStringAdapter.fromJson(reader)
                11 -> phone = nullableStringAdapter.fromJson(reader)
                12 -> mobile = nullableStringAdapter.fromJson(reader)
                13 -> position = nullableStringAdapter.fromJson(reader)
                14 -> jobTitle = nullableStringAdapter.fromJson(reader)
                15 -> userStatus = nullableStringAdapter.fromJson(reader)
                16 -> orgIndex = nullableLongAdapter.fromJson(reader)
                17 -> duty = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too keeps the reader on the next name, so extra keys,
                    // including nested objects, are ignored whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run only after the whole object is consumed, so a missing team_idx
        // or user_idx is reported once reading is finished.
        return BookmarkUserData(
                teamIndex = teamIndex ?: throw
                        JsonDataException("Required property 'teamIndex' missing at ${reader.path}"),
                userIndex = userIndex ?: throw
                        JsonDataException("Required property 'userIndex' missing at ${reader.path}"),
                departmentIndex = departmentIndex,
                name = name,
                email = email,
                account = account,
                profileImage = profileImage,
                message = message,
                status = status,
                pcStatus = pcStatus,
                mobileStatus = mobileStatus,
                phone = phone,
                mobile = mobile,
                position = position,
                jobTitle = jobTitle,
                userStatus = userStatus,
                orgIndex = orgIndex,
                duty = duty
        )
    }

    override fun toJson(writer: JsonWriter, value: BookmarkUserData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both required indices are written first, in the same order as the options table.
        writer.beginObject()
        writer.name("team_idx")
        longAdapter.toJson(writer, value.teamIndex)
        writer.name("user_idx")
        longAdapter.toJson(writer, value.userIndex)
        // Optional fields are always named. Whether a null value keeps its key in the output
        // depends on the writer's serializeNulls setting.
        writer.name("department_index")
        nullableLongAdapter.toJson(writer, value.departmentIndex)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("account")
        nullableStringAdapter.toJson(writer, value.account)
        writer.name("profile_image")
        nullableStringAdapter.toJson(writer, value.profileImage)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("pc_status")
        nullableStringAdapter.toJson(writer, value.pcStatus)
        writer.name("mobile_status")
        nullableStringAdapter.toJson(writer, value.mobileStatus)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value.mobile)
        writer.name("position")
        nullableStringAdapter.toJson(writer, value.position)
        writer.name("job_title")
        nullableStringAdapter.toJson(writer, value.jobTitle)
        writer.name("user_status")
        nullableStringAdapter.toJson(writer, value.userStatus)
        writer.name("organization_index")
        nullableLongAdapter.toJson(writer, value.orgIndex)
        writer.name("duty")
        nullableStringAdapter.toJson(writer, value.duty)
        writer.endObject()
    }
}
