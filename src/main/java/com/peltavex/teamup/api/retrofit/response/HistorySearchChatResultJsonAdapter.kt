/*
 * Reads and writes HistorySearchChatResult as a JSON object holding a cnt number and a files
 * array. Each value goes to an adapter taken from the Moshi instance in the constructor. fromJson
 * collects values in locals, overwrites them on repeated keys and skips unknown ones. After
 * endObject it throws JsonDataException if either value was never set. toJson requires a non-null
 * value and writes cnt before files.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HistorySearchChatResultJsonAdapter(moshi: Moshi) : JsonAdapter<HistorySearchChatResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cnt", "files")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "totalFileCount")

    /**
     * Each element is decoded by the adapter moshi supplies for HistorySearchFileChat. An
     * exception from any element aborts the whole read.
     */
    private val listOfHistorySearchFileChatAdapter: JsonAdapter<List<HistorySearchFileChat>> = moshi.adapter(Types.newParameterizedType(List::class.java, HistorySearchFileChat::class.java), emptySet(), "files")

    override fun toString(): String = "GeneratedJsonAdapter(HistorySearchChatResult)"

    override fun fromJson(reader: JsonReader): HistorySearchChatResult {
        var totalFileCount: Long? = null
        var files: List<HistorySearchFileChat>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        throw JsonDataException("Non-null value 'totalFileCount' was null at ${reader.path}")
                    } else {
                        totalFileCount = result
                    }
                }
                1 -> {
                    val result = listOfHistorySearchFileChatAdapter.fromJson(reader)
                    if (result == null) {
                        throw JsonDataException("Non-null value 'files' was null at ${reader.path}")
                    } else {
                        files = result
                    }
                }
                -1 -> {
                    // A name outside options selects -1. Skipping that name and its value leaves
                    // the reader at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // cnt is never compared with the list size, so {"cnt":3,"files":[]} gives totalFileCount 3
        // and an empty files list.
        return HistorySearchChatResult(
            totalFileCount = totalFileCount ?: throw JsonDataException("Required property 'totalFileCount' missing at ${reader.path}"),
            files = files ?: throw JsonDataException("Required property 'files' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: HistorySearchChatResult?) {
        if (value == null) {
            // This adapter has no null form of its own, so writing null needs the nullSafe
            // wrapper.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cnt")
        longAdapter.toJson(writer, value.totalFileCount)
        writer.name("files")
        listOfHistorySearchFileChatAdapter.toJson(writer, value.files)
        writer.endObject()
    }
}
