package com.peltavex.teamup.common;

import com.peltavex.teamup.data.model.BusInfo;

/**
 * Event 를 받기 위한 interface
 * this is interface for receive Event
 */

public interface EventBusListener {
    /**
     * Called once for each delivered BusInfo.
     */
    void onEvent(BusInfo data);
}
