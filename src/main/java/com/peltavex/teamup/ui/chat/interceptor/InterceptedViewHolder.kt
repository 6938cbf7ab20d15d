/*
 * Base holder type that binds InterceptedViewModel items in the chat adapter.
 */
package com.peltavex.teamup.ui.chat.interceptor

import android.view.View
import com.peltavex.teamup.ui.chat.adapter.AdapterViewHolder

abstract class InterceptedViewHolder(view: View) : AdapterViewHolder<InterceptedViewModel>(view)
