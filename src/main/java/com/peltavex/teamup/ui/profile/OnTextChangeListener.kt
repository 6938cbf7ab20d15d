package com.peltavex.teamup.ui.profile

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher for those who only follow onTextChanged.
 */
abstract class OnTextChangeListener : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
