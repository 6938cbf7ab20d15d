/*
 * Converts SynapDocJobRequest to and from JSON without reflection. Names are matched through a
 * prebuilt options table, and each value is delegated to Moshi's String, Int or Boolean adapter.
 * Reading enforces non-null values and the two required fields, then fills the rest from the data
 * class defaults; writing always emits all five fields.
 */
package com.peltavex.teamup.solution.documentconvert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SynapDocJobRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SynapDocJobRequest>() {
    /**
     * The index of each name here is the branch number in fromJson, so the order must stay in step
     * with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filePath",
            "fid", "fileType", "convertType", "sync")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "filePath")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "convertType")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "sync")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SynapDocJobRequest").append(')')
    }

    /**
     * Each field stays null until its name is seen; a repeated name keeps the later value, and an
     * explicit JSON null throws.
     */
    override fun fromJson(reader: JsonReader): SynapDocJobRequest {
        var filePath: String? = null
        var fId: String? = null
        var fileType: String? = null
        var convertType: Int? = null
        var sync: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names not in options, which are skipped with their values.
            when (reader.selectName(options)) {
                0 -> filePath = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'filePath' was null at ${reader.path}")

                1 -> fId = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'fId' was null at ${reader.path}")

                2 -> fileType = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'fileType' was null at ${reader.path}")

                3 -> convertType = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'convertType' was null at ${reader.path}")

                4 -> sync = booleanAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'sync' was null at ${reader.path}")

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Only filePath and fId are required; either missing throws.
        reader.endObject()
        val result = SynapDocJobRequest(
                filePath = filePath ?: throw JsonDataException("Required property 'filePath' missing at ${reader.path}"),
                fId = fId ?: throw JsonDataException("Required property 'fId' missing at ${reader.path}"))
        // Absent optional fields fall back to the constructor defaults, e.g. input with only
        // filePath and fid gives fileType "URL", convertType 1, sync true.
        return result.copy(
                fileType = fileType ?: result.fileType,
                convertType = convertType ?: result.convertType,
                sync = sync ?: result.sync)
    }

    /**
     * A null value throws rather than writing JSON null; fields are written in fixed order under
     * the same names fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: SynapDocJobRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filePath")
        stringAdapter.toJson(writer, value.filePath)
        writer.name("fid")
        stringAdapter.toJson(writer, value.fId)
        writer.name("fileType")
        stringAdapter.toJson(writer, value.fileType)
        writer.name("convertType")
        intAdapter.toJson(writer, value.convertType)
        writer.name("sync")
        booleanAdapter.toJson(writer, value.sync)
        writer.endObject()
    }
}
