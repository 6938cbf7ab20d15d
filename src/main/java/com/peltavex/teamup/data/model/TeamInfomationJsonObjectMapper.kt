/*
 * Converts TeamInfomation to and from JSON with Jackson's streaming parser and generator through
 * the LoganSquare JsonMapper contract. parse walks one object key by key and hands each value
 * token to parseField, which matches the key against a fixed set and stores the converted value;
 * keys it does not know are ignored. serialize writes back only the properties that are not null,
 * so a value that was absent or null on input stays absent on output. Both directions use the
 * property names as the JSON keys.
 */
package com.peltavex.teamup.data.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.io.IOException
import java.util.ArrayList

class `TeamInfomation$$JsonObjectMapper` : JsonMapper<TeamInfomation>() {
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): TeamInfomation? {
        val teamInfomation = TeamInfomation()
        // A parser that has not been read yet has no current token, so it is advanced once to
        // reach the opening brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.getCurrentToken() !== JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            // Each loop turn starts on a field name, and the following nextToken moves onto its
            // value, which parseField reads.
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(teamInfomation, fieldName, jsonParser)
            // Skips any object or array that parseField left unread, such as the value of an
            // unknown key, so the next nextToken lands on the following field name; after a scalar
            // or a fully read array it does nothing.
            jsonParser.skipChildren()
        }
        return teamInfomation
    }

    @Throws(IOException::class)
    override fun parseField(teamInfomation: TeamInfomation, fieldName: String?, jsonParser: JsonParser) {
        if ("category" == fieldName) {
            teamInfomation.category = jsonParser.getValueAsString(null)
        } else if ("direct_height" == fieldName) {
            // JSON null maps to a null property; any other token goes through getValueAsInt, which
            // gives 0 when the value cannot be read as a number, so "12" becomes 12 and "abc"
            // becomes 0.
            teamInfomation.direct_height = (if (jsonParser .getCurrentToken() !== JsonToken.VALUE_NULL) jsonParser .getValueAsInt() else null)
        } else if ("direct_url" == fieldName) {
            teamInfomation.direct_url = jsonParser.getValueAsString(null)
        } else if ("direct_width" == fieldName) {
            teamInfomation.direct_width = (if (jsonParser.getCurrentToken() !== JsonToken.VALUE_NULL) jsonParser.getValueAsInt() else null)
        } else if ("index" == fieldName) {
            teamInfomation.index = (if (jsonParser.getCurrentToken() !== JsonToken.VALUE_NULL) jsonParser.getValueAsInt() else null)
        } else if ("invite_domain" == fieldName) {
            // Anything other than an array, including JSON null or a single string, leaves the
            // list null.
            if (jsonParser.getCurrentToken() === JsonToken.START_ARRAY) {
                // Array entries may be JSON nulls and are kept as such
                val list = ArrayList<String?>()
                // Each element is read as text, so a number element such as 5 is stored as "5";
                // the loop ends with the parser on END_ARRAY.
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    var value: String?
                    value = jsonParser.getValueAsString(null)
                    list.add(value)
                }
                teamInfomation.invite_domain = list as List<String>
            } else {
                teamInfomation.invite_domain = null
            }
        } else if ("invite_user" == fieldName) {
            teamInfomation.invite_user = jsonParser.getValueAsString(null)
        } else if ("name" == fieldName) {
            teamInfomation.name = jsonParser.getValueAsString(null)
        } else if ("size" == fieldName) {
            teamInfomation.size = jsonParser.getValueAsString(null)
        } else if ("sort_type" == fieldName) {
            teamInfomation.sort_type = jsonParser.getValueAsString(null)
        }
    }

    @Throws(IOException::class)
    override fun serialize(teamInfomation: TeamInfomation, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        // When writeStartAndEnd is false no braces are written, so the fields go into an object
        // the caller opens and closes.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (teamInfomation.category != null) {
            jsonGenerator.writeStringField("category", teamInfomation .category)
        }
        if (teamInfomation.direct_height != null) {
            jsonGenerator.writeNumberField("direct_height", teamInfomation .direct_height!!)
        }
        if (teamInfomation.direct_url != null) {
            jsonGenerator.writeStringField("direct_url", teamInfomation .direct_url)
        }
        if (teamInfomation.direct_width != null) {
            jsonGenerator.writeNumberField("direct_width", teamInfomation .direct_width!!)
        }
        if (teamInfomation.index != null) {
            jsonGenerator.writeNumberField("index", teamInfomation.index!!)
        }
        val invite_domain_list = teamInfomation.invite_domain
        // A null list writes nothing, while an empty list writes "invite_domain":[].
        if (invite_domain_list != null) {
            jsonGenerator.writeFieldName("invite_domain")
            jsonGenerator.writeStartArray()
            for (element_invite_domain in invite_domain_list) {
                // Null elements are left out, so a list read as ["a", null] is written back as
                // ["a"].
                if (element_invite_domain != null) {
                    jsonGenerator.writeString(element_invite_domain)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (teamInfomation.invite_user != null) {
            jsonGenerator.writeStringField("invite_user", teamInfomation .invite_user)
        }
        if (teamInfomation.name != null) {
            jsonGenerator.writeStringField("name", teamInfomation.name)
        }
        if (teamInfomation.size != null) {
            jsonGenerator.writeStringField("size", teamInfomation.size)
        }
        if (teamInfomation.sort_type != null) {
            jsonGenerator.writeStringField("sort_type", teamInfomation .sort_type)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
