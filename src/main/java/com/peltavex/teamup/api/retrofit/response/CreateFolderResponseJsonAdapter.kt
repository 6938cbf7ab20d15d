package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Parses a create-folder reply into its id, which must be present and non-null.
 */
class CreateFolderResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateFolderResponse>() {

    // find all the json params
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    // create a sucessful parse for all json params
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CreateFolderResponse)"

    override fun fromJson(reader: JsonReader): CreateFolderResponse {
        // get the id param
        var id: String? = null

        // must be a json
        reader.beginObject()
        // continue if there are more values to be processed
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // The String adapter returns null for a JSON null, so this check rejects an
                    // explicit null id.
                    if (id == null) {
                        throw JsonDataException(
                            "Non-null value 'id' was null at ${reader.path}"
                        )
                    }
                }
                // skip unknown keys
                -1 -> {
                    // Unmatched names are skipped with their values, so extra response fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // end
        reader.endObject()

        // Here id was absent altogether.
        if (id == null) {
            throw JsonDataException(
                "Required property 'id' missing at ${reader.path}"
            )
        }

        // return an object instance of CreateFolderResponse
        return CreateFolderResponse(id)
    }

    // kotlin object to json behavior
    override fun toJson(writer: JsonWriter, value: CreateFolderResponse?) {
        // invalid value
        if (value == null) {
            // Null must be handled by wrapping with nullSafe(); this adapter always writes an
            // object.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // write operation Json object
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

}
