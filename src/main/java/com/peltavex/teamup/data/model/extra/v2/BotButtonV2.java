package com.peltavex.teamup.data.model.extra.v2;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A bot button of the second extras format. A "text" button answers with responseText tied to
 * its id; a "url" button opens its url.
 */
@JsonObject
public class BotButtonV2 {
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_URL = "url";

    @JsonField public String id;
    @JsonField public String type;
    @JsonField(name = "button_text") public String buttonText;
    @JsonField(name = "response_text") public String responseText;
    @JsonField public String url;

    /**
     * A button needs a label; a text button also needs its answer and a url button its url.
     */
    public boolean isValidButton() {
        if (TextUtils.isEmpty(buttonText)) {
            return false;
        }
        if (TYPE_TEXT.equals(type)) {
            return responseText != null;
        }
        return TYPE_URL.equals(type) && !TextUtils.isEmpty(url);
    }
}
