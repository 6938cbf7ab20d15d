/*
 * Wraps LoganSquare parsing and serialization so that null, empty, {} or [] input never reaches
 * the parser, giving null for single objects and an empty list for lists. It also reads id arrays
 * with org.json and removes the ids an error body lists under invalid_users from a requested set.
 */
package com.peltavex.teamup.util;

import com.bluelinelabs.logansquare.LoganSquare;
import com.peltavex.teamup.data.model.ChatInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

    /**
     * The literal texts {} and [] count as empty too, so parse on [] returns null and parseList on
     * {} returns an empty list.
     */
    private static boolean isEmpty(String jsonString) {
        if (jsonString == null || jsonString.length() == 0 || jsonString.equals("{}") || jsonString.equals("[]")) {
            return true;
        } else {
            return false;
        }
    }

    public static <E> E parse(String jsonString, Class<E> jsonObjectClass) throws IOException {
        if (isEmpty(jsonString)) {
            return null;
        } else {
            return LoganSquare.parse(jsonString, jsonObjectClass);
        }
    }

    public static <E> List<E> parseList(String jsonString, Class<E> jsonObjectClass) throws IOException {
        if (isEmpty(jsonString)) {
            return new ArrayList<>();
        } else {
            return LoganSquare.parseList(jsonString, jsonObjectClass);
        }
    }
    /**
     * Warning: 다른 오브젝트들로 변경시 JsonParser.parse 형태로 변경할것
     */
    public static ChatInfo parseChat(String jsonString) throws IOException {
        if (isEmpty(jsonString)) {
            return null;
        } else {
            return LoganSquare.parse(jsonString, ChatInfo.class);
        }
    }

    /**
     * Warning: 다른 오브젝트들로 변경시 JsonParser.parseList 형태로 변경할것
     */
    public static List<ChatInfo> parseChatList(String jsonString) throws IOException {
        if (isEmpty(jsonString)) {
            return new ArrayList<>();
        } else {
            return LoganSquare.parseList(jsonString, ChatInfo.class);
        }
    }

    /**
     * Null yields an empty string, not the JSON literal null.
     */
    public static <E> String serialize(E object) throws IOException {
        if (object == null) {
            return "";
        } else {
            return LoganSquare.serialize(object);
        }

    }

    /**
     * Null, empty or the text null give an empty list. On a read error the ids gathered so far are
     * kept: [1,2,"x"] yields [1, 2] because getLong fails on the third entry, while malformed text
     * fails in the constructor and yields an empty list.
     */
    public static ArrayList<Long> toLongArray(String str) {
        ArrayList<Long> arr = new ArrayList<>();
        if (str != null && !str.isEmpty() && !str.equals("null")) {
            try {
                JSONArray jarr = new JSONArray(str);
                for (int i=0; i<jarr.length(); i++) {
                    arr.add(jarr.getLong(i));
                }
            } catch (JSONException e) {
                e.printStackTrace(); //TODO 예외처리
            }
        }
        return arr;
    }

    /**
     * Returns the requested ids minus those listed under invalid_users, or null when the body is
     * empty or unparsable, names another error, lists no invalid ids, or every requested id is
     * invalid. Example: ids {1,2,3} with body {"error":"invalid_users","invalid_users":[2]} give
     * {1,3}.
     */
    public static Collection<Long> getErrorValidUser(Collection<Long> ids, String errorBody) {
        if (errorBody != null && !errorBody.isEmpty() && !errorBody.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(errorBody);
                String error = jsonObject.getString("error");
                if (error.equals("invalid_users")) {
                    Collection<Long> invalidIds = new HashSet<>();
                    // The array is read under the key named by the error value itself, which here
                    // is invalid_users.
                    JSONArray invalidIdsJSON = jsonObject.getJSONArray(error);
                    for (int i=0; i<invalidIdsJSON.length(); i++)
                        invalidIds.add(invalidIdsJSON.getLong(i));
                    Collection<Long> resultIds = new HashSet<>(ids);
                    if (!invalidIds.isEmpty()) {
                        resultIds.removeAll(invalidIds);
                        return resultIds.isEmpty() ? null : resultIds;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Unlike the overload above, this never returns null: an empty result stays an empty set, and
     * duplicate ids collapse.
     */
    public static Collection<Long> getErrorValidUser(Collection<Long> ids, Collection<Long> invalidIds) {
        Collection<Long> resultIds = new HashSet<>(ids);
        if (!invalidIds.isEmpty()) {
            resultIds.removeAll(invalidIds);
        }
        return resultIds;
    }
}
