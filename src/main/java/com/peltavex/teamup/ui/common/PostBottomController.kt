/*
 * Coordinates a post-editing bottom bar by tracking keyboard visibility, orientation and whether a
 * file is attached, and from these sets the attached-file layout's visibility and height and the
 * keyboard button's icon. Subclasses supply the views and the height rule. Callers call init()
 * once the views exist, then forward keyboard heights to onKeyboardHeightChanged and configuration
 * changes to onConfiguration. Each of these, like setAttached, updates the shared state before
 * re-applying the layout.
 */
package com.peltavex.teamup.ui.common

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.peltavex.teamup.R
import com.peltavex.teamup.util.KeyboardUtil

abstract class PostBottomController(private val context: Context) {

    enum class KeyboardState {
        SHOWN,
        HIDDEN
    }

    enum class Orientation {
        PORTRAIT,
        LANDSCAPE
    }

    enum class FileState {
        ATTACHED,
        NON_ATTACHED
    }

    /**
     * Changed only by the callbacks below; toggleKeyboard trusts keyboardState rather than asking
     * the system.
     */
    private var keyboardState = KeyboardState.HIDDEN
    private var screen = Orientation.PORTRAIT
    private var fileState = FileState.NON_ATTACHED

    protected abstract fun getKeyboardBtn(): ImageView
    protected abstract fun getAttachedFileLayout(): View
    protected abstract fun getContentEdit(): EditText
    /**
     * Called after applyAttachedFileLayout sets the visibility, so isAttachedLayoutShown is true
     * exactly when fileState is ATTACHED.
     */
    protected abstract fun getAttachedFileLayoutHeight(keyboardState: KeyboardState, fileState: FileState, screen: Orientation, isAttachedLayoutShown: Boolean): Int

    protected var minKeyboardHeightPx = 0
        private set

    /**
     * Last positive keyboard height reported; kept while the keyboard is hidden and reset to the
     * minimum on configuration change.
     */
    protected var prevKeyboardHeightPx = 0
        private set

    init {
        minKeyboardHeightPx = context.resources.getDimension(R.dimen.min_keyboard_height).toInt()
        prevKeyboardHeightPx = minKeyboardHeightPx
    }

    /**
     * Must run after the views exist, since it wires the keyboard button through getKeyboardBtn().
     */
    fun init() {
        getKeyboardBtn().setOnClickListener { toggleKeyboard() }
        screen = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) Orientation.PORTRAIT else Orientation.LANDSCAPE
    }

    fun hideKeyboard() {
        KeyboardUtil.hideSoftKeyboard(context, getContentEdit())
    }

    open fun setAttached(isAttached: Boolean) {
        fileState = if (isAttached) FileState.ATTACHED else FileState.NON_ATTACHED
        applyAttachedFileLayout()
    }

    open fun onKeyboardHeightChanged(height: Int) {
        // A height of 0 or less means hidden; e.g. 0 arriving after 800 leaves
        // prevKeyboardHeightPx at 800.
        keyboardState = if (height > 0) KeyboardState.SHOWN else KeyboardState.HIDDEN
        if (keyboardState == KeyboardState.SHOWN) {
            prevKeyboardHeightPx = height
        }
        onKeyboardChange()
    }

    open fun onConfiguration(config: Configuration) {
        // The config argument is not read; the dimension and orientation come from the context's
        // current resources, and the remembered height falls back to the minimum.
        minKeyboardHeightPx = context.resources.getDimension(R.dimen.min_keyboard_height).toInt()
        prevKeyboardHeightPx = minKeyboardHeightPx
        screen = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) Orientation.PORTRAIT else Orientation.LANDSCAPE
        onKeyboardChange()
    }

    private fun applyAttachedFileLayout() {
        when (keyboardState) {
            KeyboardState.SHOWN -> {
                // With the keyboard shown and no file, INVISIBLE keeps the layout's space; with it
                // hidden, GONE below removes it.
                getAttachedFileLayout().visibility = if (fileState == FileState.ATTACHED) View.VISIBLE else View.INVISIBLE
            }
            KeyboardState.HIDDEN -> {
                getAttachedFileLayout().visibility = if (fileState == FileState.ATTACHED) View.VISIBLE else View.GONE
            }
        }

        val keyboardViewHeight = getAttachedFileLayoutHeight(keyboardState, fileState, screen, getAttachedFileLayout().visibility == View.VISIBLE)
        getAttachedFileLayout().layoutParams = getAttachedFileLayout().layoutParams.apply { height = keyboardViewHeight }
    }

    private fun applyKeyboardBtn() {
        when (keyboardState) {
            KeyboardState.SHOWN -> {
                getKeyboardBtn().setImageResource(R.drawable.btn_keyboard_view)
            }
            KeyboardState.HIDDEN -> {
                getKeyboardBtn().setImageResource(R.drawable.btn_keyboard_hide)
            }
        }
    }

    private fun toggleKeyboard() {
        when (keyboardState) {
            KeyboardState.SHOWN -> {
                KeyboardUtil.hideSoftKeyboard(context, getContentEdit())
            }
            KeyboardState.HIDDEN -> {
                KeyboardUtil.showSoftKeyboard(context, getContentEdit())
            }
        }
    }

    /**
     * Overrides should call super, or the layout and button icon stop following the keyboard.
     */
    open fun onKeyboardChange() {
        applyAttachedFileLayout()
        applyKeyboardBtn()
    }
}
