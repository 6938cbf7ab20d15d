package com.peltavex.teamup.data.todo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TodoDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TodoDetailResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * This adapter is looked up once, when this adapter is constructed, and then reused for every
     * read and write.
     */
    private val todoDetailResponseResultAdapter: JsonAdapter<TodoDetailResponseResult> = moshi.adapter(TodoDetailResponseResult::class.java, emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(TodoDetailResponse)"

    override fun fromJson(reader: JsonReader): TodoDetailResponse {
        var result: TodoDetailResponseResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The delegate consumes the whole nested object, so the loop resumes at the next
                // key of the outer object.
                0 -> result = this.todoDetailResponseResultAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'result' was null at ${reader.path}")
            }
        }
        reader.endObject()
        // The path in this message is the reader's position after endObject, not the spot where
        // result was expected.
        return TodoDetailResponse(
            result = result ?: throw JsonDataException("Required property 'result' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: TodoDetailResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        this.todoDetailResponseResultAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
