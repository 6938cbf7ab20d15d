/*
 * Plain holder for one scroll button cell; ScrollButtonAdapter binds its itemView.
 */
package com.peltavex.teamup.ui.chat.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ScrollButtonHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
