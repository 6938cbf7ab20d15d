package com.peltavex.teamup.data.todo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TodoManualChangeLogBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TodoManualChangeLogBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("detail")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "detail")

    override fun toString(): String = "GeneratedJsonAdapter(TodoManualChangeLogBody)"

    /**
     * For example, {"detail":"fixed typo","x":1} yields detail "fixed typo" with x skipped. {}
     * fails after endObject with a missing-property error, while {"detail":null} fails as soon as
     * the value is read.
     */
    override fun fromJson(reader: JsonReader): TodoManualChangeLogBody {
        var detail: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _result = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        throw JsonDataException("Non-null value 'detail' was null at " + reader.path)
                    }
                    detail = _result
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the pending value, nested or not, so the loop continues
                    // at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (detail == null) {
            throw JsonDataException("Required property 'detail' missing at " + reader.path)
        }
        return TodoManualChangeLogBody(
            detail = detail
        )
    }

    override fun toJson(writer: JsonWriter, value: TodoManualChangeLogBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detail")
        stringAdapter.toJson(writer, value.detail)
        writer.endObject()
    }
}
