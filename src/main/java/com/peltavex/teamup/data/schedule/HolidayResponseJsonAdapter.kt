/*
 * Reads and writes HolidayResponse as a JSON object with the keys seq, holiday and description,
 * all three required and non-null. fromJson stores each value by its key's index in options and
 * skips unknown keys. It checks for missing fields only after the object closes. toJson writes the
 * three keys in a fixed order.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HolidayResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HolidayResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("seq", "holiday", "description")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "seq")


    /**
     * One String adapter serves both holiday and description, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "holiday")

    override fun toString(): String = "GeneratedJsonAdapter(HolidayResponse)"

    override fun fromJson(reader: JsonReader): HolidayResponse {
        var seq: Long? = null
        var holiday: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for any of the three keys throws at once and names the key; for
                // example {"seq": null} gives "Non-null value 'seq' was null".
                0 -> seq = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'seq' was null at ${reader.path}")

                1 -> holiday = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'holiday' was null at ${reader.path}")

                2 -> description = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'description' was null at ${reader.path}")

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key is detected only here, after endObject, so {"seq":1,"holiday":"x"} is read
        // completely and then fails for 'description'.
        return HolidayResponse(
            seq = seq ?: throw JsonDataException("Required property 'seq' missing at ${reader.path}"),
            holiday = holiday ?: throw JsonDataException("Required property 'holiday' missing at ${reader.path}"),
            description = description ?: throw JsonDataException(
                    "Required property 'description' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: HolidayResponse?) {
        // Nulls are refused; nullSafe() is needed to write a null HolidayResponse.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq")
        longAdapter.toJson(writer, value.seq)
        writer.name("holiday")
        stringAdapter.toJson(writer, value.holiday)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
