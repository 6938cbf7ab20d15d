package com.peltavex.teamup.data.model.extra.v2;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * What a bot message asks for below the input bar: free "text", a row of "button"s or a
 * "calendar" (a single date, or a range when range is true). id ties the answer to the question.
 */
@JsonObject
public class BottomV2 {
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_BUTTON = "button";
    public static final String TYPE_CALENDAR = "calendar";

    @JsonField public String type;
    @JsonField public String id;
    @JsonField public Boolean range;
    @JsonField public List<BotButtonV2> buttons;

    /**
     * A button bottom needs at least one button; text and calendar bottoms need nothing more.
     */
    public boolean isValid() {
        if (TYPE_BUTTON.equals(type)) {
            return buttons != null && !buttons.isEmpty();
        }
        return TYPE_TEXT.equals(type) || TYPE_CALENDAR.equals(type);
    }
}
