/*
 * Routes the back key, at pre-IME dispatch, to an optional listener so the owner can react before
 * the input method closes the soft keyboard; with no listener set, key handling is unchanged.
 */
package com.peltavex.teamup.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * AppCompatEditText extension to intercept the keyboard back button click
 */
public class BackListenableEditText extends AppCompatEditText {
        public interface KeyboardBackListener {
            /**
             * Return true to consume the back release so it goes no further; false reports it
             * unhandled, so it continues to the input method as usual.
             */
            boolean onDismissFromBackButton();
        }

        private KeyboardBackListener keyboardBackListener;

        public BackListenableEditText(Context context) {
            super(context);
        }

        public BackListenableEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setKeyboardBackListener(KeyboardBackListener keyboardBackListener) {
            this.keyboardBackListener = keyboardBackListener;
        }

        @Override
        public boolean dispatchKeyEventPreIme(KeyEvent event) {
            // Only the ACTION_UP of back is routed to the listener; the matching ACTION_DOWN still
            // passes through super.
            if (keyboardBackListener != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                return keyboardBackListener.onDismissFromBackButton();
            }

            return super.dispatchKeyEventPreIme(event);
        }
}
