/*
 * RecyclerView that keeps focus from settling on its children: it passes the request on without
 * the focused view, then posts a clearFocus on that view.
 */
package com.peltavex.teamup.ui.chat

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class NonFocusRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, null)
        focused?.post {
            focused.clearFocus()
        }
    }
}
