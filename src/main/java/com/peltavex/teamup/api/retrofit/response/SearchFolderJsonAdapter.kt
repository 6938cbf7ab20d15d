/*
 * Reads and writes SearchFolder as a JSON object with the string keys "id" and "name". One String
 * adapter, taken from Moshi at construction, serves both fields. fromJson collects each value into
 * a nullable local and skips unknown keys. It builds the object only after the whole JSON object
 * has been consumed, so both keys must be present.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchFolderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchFolder>() {
    /**
     * The order sets the indexes: selectName returns 0 for "id" and 1 for "name", matching the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * Shared by both string fields; the "folderId" label only feeds into Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "folderId")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("SearchFolder")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SearchFolder {
        var folderId: String? = null
        var folderName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    folderId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'folderId' was null at " + reader.path)
                }
                1 -> {
                    folderName = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'folderName' was null at " + reader.path)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchFolder(
            folderId = folderId ?: throw JsonDataException("Required property 'folderId' missing at " + reader.path),
            folderName = folderName ?: throw JsonDataException("Required property 'folderName' missing at " + reader.path)
        )
    }

    /**
     * Always writes both keys, in the order id then name. A null value throws unless the adapter
     * is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SearchFolder?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.folderId)
        writer.name("name")
        stringAdapter.toJson(writer, value.folderName)
        writer.endObject()
    }
}
