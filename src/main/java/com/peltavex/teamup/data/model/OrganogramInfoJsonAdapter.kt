/*
 * Converts OrganogramInfo to and from a JSON object with one required key, contractor, and hands
 * that key's list to a Moshi adapter for List<ContractorInfo>. fromJson reads the whole object,
 * skipping unknown keys, and builds the result only after the closing brace. toJson writes back
 * the single key. A null or absent contractor is rejected with JsonDataException.
 */
package com.peltavex.teamup.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrganogramInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrganogramInfo>() {
    /**
     * selectName returns 0 when the next name is contractor and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contractor")

    private val listOfContractorInfoAdapter: JsonAdapter<List<ContractorInfo>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, 
            ContractorInfo::class.java), emptySet(), "contractor")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OrganogramInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): OrganogramInfo? {
        var contractor: List<ContractorInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If contractor appears twice, the later list overwrites the earlier one.
                0 -> contractor = listOfContractorInfoAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'contractor' was null at " + reader.path)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips nested objects or arrays under the unknown key, so the
                    // loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key check runs only after endObject, so input {} reads cleanly and then
        // throws here.
        return OrganogramInfo(
            contractor = contractor
                    ?: throw JsonDataException("Required property 'contractor' missing at " + reader.path)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrganogramInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contractor")
        listOfContractorInfoAdapter.toJson(writer, value.contractor)
        writer.endObject()
    }
}
