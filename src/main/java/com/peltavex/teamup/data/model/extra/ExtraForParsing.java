/*
 * Holds every field that either extras format can carry, so that one parse can fill them all.
 * extraV1 and extraV2 then build the version-specific objects, each from type plus its own lists,
 * and neither receives version.
 */
package com.peltavex.teamup.data.model.extra;

import com.peltavex.teamup.data.model.extra.v1.BotButtonV1;
import com.peltavex.teamup.data.model.extra.v1.ExtraV1;
import com.peltavex.teamup.data.model.extra.v2.BotButtonV2;
import com.peltavex.teamup.data.model.extra.v2.BottomV2;
import com.peltavex.teamup.data.model.extra.v2.ExtraV2;

import java.util.List;

public class ExtraForParsing {
    public String type;
    public int version;

    public List<BotButtonV1> msgButtons;
    public List<BotButtonV1> inputButtons;

    public List<BotButtonV2> messageButtons;
    public List<BotButtonV2> scrollButtons;

    public BottomV2 bottom;

    ExtraV1 extraV1() {
        return new ExtraV1(type, msgButtons, inputButtons);
    }

    ExtraV2 extraV2() {
        return new ExtraV2(type, messageButtons, scrollButtons, bottom);
    }
}
