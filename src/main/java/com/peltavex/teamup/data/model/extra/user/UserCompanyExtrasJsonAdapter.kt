/*
 * Converts UserCompanyExtras to and from JSON with Moshi, passing each of the four nested values
 * to an adapter obtained from the Moshi instance at construction. Reading collects values into
 * locals, then starts from a default-constructed object and overrides only the keys that appeared,
 * so missing keys keep their defaults. Writing always emits all four keys in a fixed order.
 */
package com.peltavex.teamup.data.model.extra.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

class UserCompanyExtrasJsonAdapter(moshi: Moshi) : JsonAdapter<UserCompanyExtras>() {
    /**
     * The index order here must match the when branches in fromJson: cmc is 0, hanmi 1, hshi 2 and
     * nh 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cmc", "hanmi", "hshi", "nh")

    private val cmcUserExtraAdapter: JsonAdapter<CmcUserExtra> =
        moshi.adapter(CmcUserExtra::class.java, emptySet(), "cmcUserExtra")

    private val hanmiUserExtraAdapter: JsonAdapter<HanmiUserExtra> =
        moshi.adapter(HanmiUserExtra::class.java, emptySet(), "hanmiUserExtra")

    private val nullableHSHIUserExtraAdapter: JsonAdapter<HSHIUserExtra?> =
        moshi.adapter(HSHIUserExtra::class.java, emptySet(), "hshiUserExtra")

    private val nhUserExtraAdapter: JsonAdapter<NhUserExtra> =
        moshi.adapter(NhUserExtra::class.java, emptySet(), "nhUserExtra")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UserCompanyExtras {
        var cmcUserExtra: CmcUserExtra? = null
        var hanmiUserExtra: HanmiUserExtra? = null
        var hshiUserExtra: HSHIUserExtra? = null
        // Tells an explicit hshi null apart from an absent key: {"hshi":null} sets the flag and
        // stores null, while a missing hshi key leaves the constructor value.
        var isOptionalSet: Boolean = false
        var nhUserExtra: NhUserExtra? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, which sends it to the skip branch
            // below.
            when (reader.selectName(options)) {
                // An explicit null for cmc, hanmi or nh is rejected with the reader path, because
                // those properties are non-nullable.
                0 -> cmcUserExtra = cmcUserExtraAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'cmcUserExtra' was null at " + reader.path)
                1 -> hanmiUserExtra = hanmiUserExtraAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'hanmiUserExtra' was null at " + reader.path)
                2 -> {
                    hshiUserExtra = nullableHSHIUserExtraAdapter.fromJson(reader)
                    isOptionalSet = true
                }

                3 -> nhUserExtra = nhUserExtraAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'nhUserExtra' was null at " + reader.path)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"nh":{}} only nhUserExtra is replaced, and cmcUserExtra and hanmiUserExtra stay the
        // instances created by the constructor.
        return UserCompanyExtras().apply {
            this.cmcUserExtra = cmcUserExtra ?: this.cmcUserExtra
            this.hanmiUserExtra = hanmiUserExtra ?: this.hanmiUserExtra
            this.hshiUserExtra =
                if (isOptionalSet) hshiUserExtra else this.hshiUserExtra
            this.nhUserExtra = nhUserExtra ?: this.nhUserExtra
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: UserCompanyExtras?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // hshi is written even when null, handing null to its nullable adapter, so the output
        // always carries four keys.
        writer.beginObject()
        writer.name("cmc")
        cmcUserExtraAdapter.toJson(writer, value.cmcUserExtra)
        writer.name("hanmi")
        hanmiUserExtraAdapter.toJson(writer, value.hanmiUserExtra)
        writer.name("hshi")
        nullableHSHIUserExtraAdapter.toJson(writer, value.hshiUserExtra)
        writer.name("nh")
        nhUserExtraAdapter.toJson(writer, value.nhUserExtra)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("UserCompanyExtras").append(')')
    }
}
