/*
 * Shows a list of chat view models in a RecyclerView and leaves the choice of layout and the
 * building of holders to a ChatTypeFactory. For each position, getItemViewType has the item report
 * its type through the factory. onCreateViewHolder inflates that value and asks the factory for
 * the matching holder. onBindViewHolder then passes the item to the holder's bind.
 */
package com.peltavex.teamup.ui.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.peltavex.teamup.ui.chat.ChatActivity
import com.peltavex.teamup.ui.chat.viewmodel.ChatViewModel

class ChatAdapter(
        val typeFactory: ChatTypeFactory,
        private val onClickBotButtonClickListener: ChatActivity.BotButtonClickListener,
        val clickListener: ChatAdapterClickListener
) : RecyclerView.Adapter<AdapterViewHolder<ChatViewModel>>() {

    var items: List<ChatViewModel> = listOf()

    /**
     * This only swaps the list reference, so RecyclerView redraws only after one of the adapter's
     * notify methods is called.
     */
    fun replaceData(newChatList: List<ChatViewModel>) {
        items = newChatList
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AdapterViewHolder<ChatViewModel>, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder<ChatViewModel> {
        // The view type is the layout resource id returned by the type factory
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // The generic argument is not checked at runtime, and a null return from holder makes this
        // cast throw.
        return typeFactory.holder(viewType, view, clickListener, onClickBotButtonClickListener) as AdapterViewHolder<ChatViewModel>
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type(typeFactory)
    }
}
