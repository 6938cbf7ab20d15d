/*
 * Converts SMSVerifyRequest to and from a JSON object with the keys account, mobile and code.
 * fromJson reads each known key into a nullable local and skips any other key. It builds the
 * object only after the whole JSON object is consumed. toJson writes all three keys in a fixed
 * order through one shared String adapter.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SMSVerifyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SMSVerifyRequest>() {
    override fun toString(): String = "GeneratedJsonAdapter(SMSVerifyRequest)"

    override fun fromJson(reader: JsonReader): SMSVerifyRequest {
        var account: String? = null
        var mobile: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails immediately, naming the property
                // and the current path.
                0 -> account = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'account' was null at " + reader.path)
                1 -> mobile = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'mobile' was null at " + reader.path)
                2 -> code = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'code' was null at " + reader.path)
                -1 -> {
                    // Unrecognised keys and their whole values are skipped, so extra fields never
                    // cause parsing to fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen fails here, so {"account":"a","mobile":"m"} throws for the missing
        // code.
        return SMSVerifyRequest(
        account = account ?: throw JsonDataException("Required property 'account' missing at " + reader.path),
        mobile = mobile ?: throw JsonDataException("Required property 'mobile' missing at " + reader.path),
        code = code ?: throw JsonDataException("Required property 'code' missing at " + reader.path)
        )
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: SMSVerifyRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        stringAdapter.toJson(writer, value.account)
        writer.name("mobile")
        stringAdapter.toJson(writer, value.mobile)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
    /**
     * The order of this table sets the selectName indices: account is 0, mobile is 1 and code is
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account", "mobile",
            "code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "account")
}
