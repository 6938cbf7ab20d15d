/*
 * Converts between a JSON object and FolderResult with a Moshi reader and writer. fromJson reads
 * the object's names once and matches each against options by position. It keeps the last value
 * seen for a repeated key and skips unknown names. It builds the result only after endObject, so a
 * missing required field is reported at that point. toJson writes the same three keys in a fixed
 * order.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FolderResultJsonAdapter(moshi: Moshi) : JsonAdapter<FolderResult>() {
    /**
     * selectName returns positions in this list, and the when branches below rely on them.
     * Reordering these names means renumbering the branches. The wire name parent is stored as
     * parentId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "parent")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "parentId")

    override fun toString(): String = "GeneratedJsonAdapter(FolderResult)"

    override fun fromJson(reader: JsonReader): FolderResult {
        var id: String? = null
        var name: String? = null
        var parentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                    } else {
                        id = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                    } else {
                        name = result
                    }
                }
                2 -> {
                    // A JSON null or a missing parent key both leave parentId as null.
                    val result = nullableStringAdapter.fromJson(reader)
                    parentId = result
                }
                -1 -> {
                    // An unknown name makes selectName return -1. Skipping both the name and its
                    // value keeps the reader aligned, so {"id":"a","name":"b","x":[1]} reads as id
                    // a and name b.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FolderResult(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
            name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
            parentId = parentId,
        )
    }

    override fun toJson(writer: JsonWriter, value: FolderResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("parent")
        // The parent key is written even when parentId is null. Whether that key and its null
        // reach the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.parentId)
        writer.endObject()
    }
}
