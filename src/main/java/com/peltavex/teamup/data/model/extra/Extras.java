package com.peltavex.teamup.data.model.extra;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.peltavex.teamup.data.model.extra.v1.ExtraV1;
import com.peltavex.teamup.data.model.extra.v2.ExtraV2;

/**
 * The bot extras of a message, in one of two formats. Messages carry it under "extras" through
 * ExtrasConverter; this mapping is the form kept in the local database.
 */
@JsonObject
public class Extras {
    @JsonField public ExtraV1 v1;
    @JsonField public ExtraV2 v2;

    public Extras() {
    }

    public Extras(ExtraV1 v1) {
        this.v1 = v1;
    }

    public Extras(ExtraV2 v2) {
        this.v2 = v2;
    }

    /**
     * Drops a format whose type is not valid, and removes the invalid buttons of the one kept.
     */
    public void removeInvalidExtras() {
        if (v1 != null) {
            if (v1.isNotValidType()) {
                v1 = null;
            } else {
                v1.removeInvalidComponents();
            }
        }
        if (v2 != null) {
            if (v2.isNotValidType()) {
                v2 = null;
            } else {
                v2.removeInvalidComponents();
            }
        }
    }
}
