package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes the search response wrapper; its only key is "files".
 */
class CloudSearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<CloudSearchResult>() {

    // find all the json param
    private val options: JsonReader.Options = JsonReader.Options.of("files")

    // create a successful parse for all json params
    private val listOfCloudSearchFileAdapter: JsonAdapter<List<CloudSearchFile>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CloudSearchFile::class.java
        ),
        emptySet(),
        "files"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CloudSearchResult)"

    // turn json object into kotlin object, by reading them
    override fun fromJson(reader: JsonReader): CloudSearchResult {
        // to be read from data
        var files: List<CloudSearchFile>? = null

        // must be a json object
        reader.beginObject()
        // continue if there are more to be processed
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Each element is parsed by the adapter Moshi resolves for CloudSearchFile; an
                    // empty array gives an empty list.
                    files = listOfCloudSearchFileAdapter.fromJson(reader)
                    if (files == null) {
                        throw JsonDataException(
                            "Non-null value 'files' was null at ${reader.path}"
                        )
                    }
                }
                // skip unknown keys
                -1 -> {
                    // An unmatched name is not consumed by selectName, so both the name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // end json object
        reader.endObject()

        // This is reached only when "files" never appeared; an explicit null already failed in the
        // loop.
        if (files == null) {
            throw JsonDataException("Required property 'files' missing at ${reader.path}")
        }

        return CloudSearchResult(files)
    }

    // turn kotlin object into json, and write it
    override fun toJson(writer: JsonWriter, value: CloudSearchResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // write to a json object
        writer.beginObject()
        writer.name("files")
        listOfCloudSearchFileAdapter.toJson(writer, value.files)

        // end of json object
        writer.endObject()
    }
}
