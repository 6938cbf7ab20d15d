/*
 * Builds and binds notification rows, choosing between a title-only layout and a layout with
 * content based on the view type the adapter reports. For each type it inflates the matching view
 * binding and wraps that binding's views in an anonymous BasicNotiViewInterface. The holder
 * therefore reaches the front and back layouts, the undo and delete controls, the profile views,
 * the title and the time through one shape. The same listener is passed to every holder it
 * creates, and binding is left entirely to the holder's own onBind.
 */
package com.peltavex.teamup.ui.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.peltavex.teamup.custom.JRCircleImageView
import com.peltavex.teamup.databinding.TodoNotiItemContentBinding
import com.peltavex.teamup.databinding.TodoNotiItemTitleBinding
import com.peltavex.teamup.ui.holder.notification.BasicNotiListener
import com.peltavex.teamup.ui.holder.notification.BasicNotiViewInterface
import com.peltavex.teamup.ui.holder.notification.DefaultContentNotiViewHolder
import com.peltavex.teamup.ui.holder.notification.DefaultTitleNotiViewHolder
import com.peltavex.teamup.ui.holder.notification.NotiViewHolder
import com.peltavex.teamup.ui.notification.data.NotiItem

class DefaultNotiViewHolderDelegation(
    private val notiListener: BasicNotiListener
) : NotiViewHolderDelegation {
    override fun createViewHolder(parent: ViewGroup, viewType: Int): NotiViewHolder {
        // The inflater is taken from the parent's context, so inflated rows use the parent's
        // theme.
        val li = LayoutInflater.from(parent.context)
        return when(viewType) {
            NotiAdapter.ONLY_TITLE -> {
                // attachToParent is false because RecyclerView attaches rows itself; passing the
                // parent still lets the row's layout params be resolved.
                val binding = TodoNotiItemTitleBinding.inflate(li, parent, false)
                // Both bindings expose identically named views, so the two branches differ only in
                // the binding type and the holder class they construct.
                val notiViewInterface = object : BasicNotiViewInterface {
                    override val frontLayout: View = binding.todoNotiFrontLayout
                    override val backLayout: View = binding.todoNotiBackLayout
                    override val undo: View = binding.todoNotiUndo
                    override val delete: View = binding.todoNotiDelete
                    override val profileLayout: View = binding.todoNotiProfileLayout
                    override val title: TextView = binding.todoNotiTitle
                    override val profileImage: JRCircleImageView = binding.todoNotiProfile
                    override val time: TextView = binding.todoNotiTime
                }
                DefaultTitleNotiViewHolder(notiListener, notiViewInterface, binding)
            }
            NotiAdapter.WITH_CONTENT -> {
                val binding = TodoNotiItemContentBinding.inflate(li, parent, false)
                val notiViewInterface = object : BasicNotiViewInterface {
                    override val frontLayout: View = binding.todoNotiFrontLayout
                    override val backLayout: View = binding.todoNotiBackLayout
                    override val undo: View = binding.todoNotiUndo
                    override val delete: View = binding.todoNotiDelete
                    override val profileLayout: View = binding.todoNotiProfileLayout
                    override val title: TextView = binding.todoNotiTitle
                    override val profileImage: JRCircleImageView = binding.todoNotiProfile
                    override val time: TextView = binding.todoNotiTime
                }
                DefaultContentNotiViewHolder(notiListener, notiViewInterface, binding)
            }
            else -> {
                // Only 0 (ONLY_TITLE) and 1 (WITH_CONTENT) are accepted;
                // NotiAdapter.getItemViewType returns only those two values, so any other type
                // fails fast here.
                throw IllegalArgumentException("Illegal view type")
            }
        }
    }

    override fun bindViewHolder(holder: NotiViewHolder, item: NotiItem) {
        // No position or type logic is needed here; the holder reads everything it shows from the
        // item.
        holder.onBind(item)
    }
}
