/*
 * Shared chat constants: three int position codes, plus load counts of 20 messages and 100 media
 * items.
 */
package com.peltavex.teamup.ui.chat;

public class ChatConstants {

    public static final int TOP = 0;
    public static final int BEFORE = 1;
    public static final int AFTER = 2;

    public static final int MESSAGE_LOAD_COUNT = 20;

    public static final int MEDIA_LOAD_COUNT = 100;
}
