/*
 * Converts between a JSON object holding a single "departments" array of numbers and a
 * DepartmentsBody whose departmentIds carries that list. Reading walks the object's names, matches
 * them against a prebuilt options table and hands the array to a shared list-of-Long adapter.
 * Writing emits the same key through that same adapter.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi adapter for [DepartmentsBody].
 */
class DepartmentsBodyJsonAdapter(moshi: Moshi) : JsonAdapter<DepartmentsBody>() {

    /**
     * Index 0 from selectName means "departments"; any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("departments")

    /**
     * Long::class.javaObjectType gives the boxed Long, because a generic type argument cannot be a
     * primitive.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(),
        "departmentIds"
    )

    override fun fromJson(reader: JsonReader): DepartmentsBody? {
        var departmentIds: List<Long>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for departments fails here at once, rather than being
                // treated as absent.
                0 -> departmentIds = listOfLongAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'departmentIds' was null at ${reader.path}"
                    )

                -1 -> {
                    // Both the name and the value of an unknown key must be consumed so the loop
                    // advances; {"x":1,"departments":[3]} yields [3].
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If "departments" never appeared, departmentIds is still null and the read fails here; a
        // repeated key keeps its last value.
        return DepartmentsBody(
            departmentIds = departmentIds
                ?: throw JsonDataException(
                    "Required property 'departmentIds' missing at ${reader.path}"
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: DepartmentsBody?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("departments")
        listOfLongAdapter.toJson(writer, value.departmentIds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DepartmentsBody)"
}
