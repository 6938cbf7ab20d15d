package com.peltavex.teamup.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The content container of a chat message cell; the bot buttons of the message are added to it
 * below the message text.
 */
public class BotButtonLinearLayout extends LinearLayout {

    public BotButtonLinearLayout(Context context) {
        super(context);
    }

    public BotButtonLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BotButtonLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
