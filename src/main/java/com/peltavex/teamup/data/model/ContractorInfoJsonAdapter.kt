/*
 * Converts ContractorInfo to and from a JSON object with the keys user_index and department_index.
 * Both values are read and written through one Long adapter taken from the Moshi instance.
 * fromJson matches each key by its position in options, skips unknown keys with their values, and
 * throws JsonDataException when either value is null or missing. toJson writes both keys in a
 * fixed order and rejects a null value.
 */
package com.peltavex.teamup.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContractorInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContractorInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("user_index", "department_index")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "userIndex")

    override fun toString(): String = "GeneratedJsonAdapter(ContractorInfo)"

    override fun fromJson(reader: JsonReader): ContractorInfo {
        var userIndex: Long? = null
        var departmentIndex: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for user_index, 1 for department_index, or -1 when the name
            // matches neither.
            when (reader.selectName(this.options)) {
                0 -> userIndex =
                    this.longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'userIndex' was null at ${reader.path}",
                    )

                1 -> departmentIndex =
                    this.longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'departmentIndex' was null at ${reader.path}",
                    )

                -1 -> {
                    // Both the name and its value must be skipped so the reader lands on the next
                    // property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only after the whole object has been read, and a key that
        // appears twice keeps its last value.
        return ContractorInfo(
            userIndex = userIndex ?: throw JsonDataException(
                "Required property 'userIndex' missing at ${reader.path}",
            ),
            departmentIndex = departmentIndex ?: throw JsonDataException(
                "Required property 'departmentIndex' missing at ${reader.path}",
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ContractorInfo?,
    ) {
        // Nullable values are meant to go through nullSafe(), which handles null before this
        // method is reached.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("user_index")
        this.longAdapter.toJson(writer, value.userIndex)
        writer.name("department_index")
        this.longAdapter.toJson(writer, value.departmentIndex)
        writer.endObject()
    }
}
