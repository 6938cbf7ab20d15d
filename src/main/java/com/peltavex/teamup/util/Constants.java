/*
 * Shared constants: result codes, the notification icon, a share-data tag, lock-delay type codes
 * from immediate to one hour, room filter strings and a loader id.
 */
package com.peltavex.teamup.util;

import com.peltavex.teamup.R;

public class Constants {

    public static final int SUCCESS = 0;
    public static final int FAIL = -1;

    public static final int NOTI_ICON = R.drawable.ic_noti;
    public static final String TAG_SHARE_DATA = "share_data";

    public static final int LOCK_TYPE_IMMEDEATELY = 0;
    public static final int LOCK_TYPE_ONE_MIN = 1;
    public static final int LOCK_TYPE_FIVE_MIN = 2;
    public static final int LOCK_TYPE_FIFTEEN_MIN = 3;
    public static final int LOCK_TYPE_ONE_HOUR = 4;

    public static final String ROOM_TYPE_ALL = "all";
    public static final String ROOM_TYPE_INACTIVE = "inactive";
    public static final String ROOM_TYPE_ACTIVE = "active";

    /**
     * Binary literal, equal to 5 in decimal.
     */
    public static final int LOADER_FEED     = 0b00101;
}
