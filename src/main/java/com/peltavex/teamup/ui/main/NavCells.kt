/*
 * A vertical LinearLayout that inflates layout_nav_bottom into itself and declares ClickListener,
 * whose onClick receives which of three buttons (APPROVAL, MAIL, NOTE) was pressed and may throw
 * UnsupportedEncodingException.
 */
package com.peltavex.teamup.ui.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.peltavex.teamup.R
import java.io.UnsupportedEncodingException

class NavCells @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

	init {
		LayoutInflater.from(context).inflate(R.layout.layout_nav_bottom, this, true)
		orientation = VERTICAL
	}

	interface ClickListener {

		enum class Button {
			APPROVAL, MAIL, NOTE
		}

		@Throws(UnsupportedEncodingException::class)
		fun onClick(button: Button)
	}
}
