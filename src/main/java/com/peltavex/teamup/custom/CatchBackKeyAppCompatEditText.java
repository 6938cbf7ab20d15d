/*
 * AppCompatEditText subclass whose three constructors hand their arguments straight to the
 * superclass; nothing is overridden or added, so it behaves exactly like AppCompatEditText.
 */
package com.peltavex.teamup.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The title field of the note editor.
 */
public class CatchBackKeyAppCompatEditText extends AppCompatEditText {

    public CatchBackKeyAppCompatEditText(Context context) {
        super(context);
    }

    public CatchBackKeyAppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CatchBackKeyAppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
