package com.peltavex.teamup.data.model.extra.v1;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A bot button of the first extras format: a "text" button sends its text back as a message, a
 * "url" button opens its url.
 */
@JsonObject
public class BotButtonV1 {
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_URL = "url";

    @JsonField public String type;
    @JsonField public String text;
    @JsonField public String url;

    /**
     * A button needs a label, and a url button also needs its url. Other types are not shown.
     */
    public boolean isValidButton() {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        if (TYPE_TEXT.equals(type)) {
            return true;
        }
        return TYPE_URL.equals(type) && !TextUtils.isEmpty(url);
    }
}
