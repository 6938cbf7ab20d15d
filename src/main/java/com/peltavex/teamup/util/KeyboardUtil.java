/*
 * Detects the soft keyboard showing and hiding by watching the height of the activity's content
 * view on each global layout, and wraps InputMethodManager show and hide calls. Each activity's
 * listener is kept in a static map so removeKeyboardVisibilityListener can find and detach it; set
 * and remove are meant to be paired per activity.
 */
package com.peltavex.teamup.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.peltavex.teamup.data.preference.EstSharedPreference;

import java.util.HashMap;

public class KeyboardUtil {

    /**
     * Keyed by activity so removal can detach the exact listener instance that was added.
     */
    private static HashMap<Activity, ViewTreeObserver.OnGlobalLayoutListener> layoutListeners = new HashMap<>();
    public static void setKeyboardVisibilityListener(final Activity activity, final KeyboardVisibilityChangeListener keyboardVisibilityListener) {
        final View contentView = activity.findViewById(android.R.id.content);
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private int mPreviousHeight;

            @Override
            public void onGlobalLayout() {
                int newHeight = contentView.getHeight();
                // The first layout only records a baseline height, so no callback fires for it.
                if (mPreviousHeight != 0) {
                    // A shrink is reported as shown, with the difference as the keyboard height,
                    // so 1800 to 1100 gives 700; any growth reports hidden with height 0, and an
                    // unchanged height reports nothing.
                    if (mPreviousHeight > newHeight) {
                        // Height decreased: keyboard was shown
                        keyboardVisibilityListener.onKeyboardVisibilityChanged(true, (mPreviousHeight - newHeight));
                    } else if (mPreviousHeight < newHeight) {
                        // Height increased: keyboard was hidden
                        keyboardVisibilityListener.onKeyboardVisibilityChanged(false, 0);
                    }
                }
                mPreviousHeight = newHeight;
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        layoutListeners.put(activity, listener);
    }

    public static void removeKeyboardVisibilityListener(Activity activity) {
        View contentView = activity.findViewById(android.R.id.content);
        // Does nothing for an activity that was never registered.
        if (layoutListeners.containsKey(activity)) {
            contentView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListeners.get(activity));
            layoutListeners.remove(activity);
        }
    }

    public static void hideSoftKeyboard(Context context, EditText edt) {
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(edt.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(Context context, EditText edt) {
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.showSoftInput(edt, InputMethodManager.SHOW_IMPLICIT);
    }

    public static int getSoftKeyboardHeight() {
        // Returns the height stored in preferences, not a measured one; nothing in this class
        // writes it.
        return EstSharedPreference.getInstance().getKeyboardHeight();
    }

    public interface KeyboardVisibilityChangeListener {
        void onKeyboardVisibilityChanged(boolean visibility, int keyboardHeight);
    }
}
