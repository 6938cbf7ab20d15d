/*
 * Moshi JSON adapter that reads and writes CloudFileIdRequest as an object with a single "ids"
 * array of strings. Reading walks the object's names and matches them against a prebuilt options
 * table. The list itself is handed to a List<String> adapter taken from the Moshi instance. The
 * request is built only after the object closes.
 */
package com.peltavex.teamup.api.request

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi

class CloudFileIdRequestJsonAdapter(moshi: Moshi) :
        com.squareup.moshi.JsonAdapter<CloudFileIdRequest>() {
    /**
     * Position in this table is the index selectName returns, so 0 means "ids".
     */
    private val options: com.squareup.moshi.JsonReader.Options =
            com.squareup.moshi.JsonReader.Options.of("ids")

    private val listOfStringAdapter:
            com.squareup.moshi.JsonAdapter<List<String>> =
            moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java,
                    String::class.java),
                    emptySet(), "fileIds")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): CloudFileIdRequest {
        var fileIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the option index, or -1 for a name not in options, so extra keys
            // are skipped instead of failing.
            when (reader.selectName(options)) {
                0 -> {
                    fileIds =
                            listOfStringAdapter.fromJson(reader) ?: throw
                            // An explicit JSON null for "ids" is rejected here, separately from a
                            // missing key.
                            JsonDataException("Non-null value 'fileIds' was null at " + reader.path)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "ids" fails here rather than giving an empty list; if the key repeats,
        // the last value wins.
        return CloudFileIdRequest(
                fileIds = fileIds ?: throw JsonDataException("Required property 'fileIds' missing at " + reader.path)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: CloudFileIdRequest?) {
        // Null is refused; writing a nullable value needs the adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ids")
        listOfStringAdapter.toJson(writer, value.fileIds)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CloudFileIdRequest").append(')')
    }
}
