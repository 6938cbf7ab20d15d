/*
 * Binds a notification item into a row that has a front layout and a back context-menu layout. Its
 * views come from a BasicNotiViewInterface and its click handling from a BasicNotiListener, both
 * by delegation. A long click flips the front layout out, swaps visibility, then flips the back
 * layout in, and tells the listener when that finishes. onBind sets the title, time, round profile
 * image and read-dependent background, and shows one layout from the item's long-click flag.
 */
package com.peltavex.teamup.ui.holder.notification

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.bumptech.glide.Glide
import com.peltavex.teamup.R
import com.peltavex.teamup.domain.notification.NotiStatus
import com.peltavex.teamup.ui.base.setViewString
import com.peltavex.teamup.ui.notification.data.NotiItem
import com.peltavex.teamup.util.Compat

open class BasicNotiViewHolder(
    notiListener: BasicNotiListener,
    notiViewInterface: BasicNotiViewInterface,
    view: View
) : NotiViewHolder(view),
    BasicNotiViewInterface by notiViewInterface,
    BasicNotiListener by notiListener {

    init {
        // Positions are read when each click happens, not at bind time, so a row that moved since
        // binding reports where it is now.
        frontLayout.setOnClickListener { onNotiClick(absoluteAdapterPosition) }
        frontLayout.setOnLongClickListener { onLongClickItem(it, absoluteAdapterPosition) }
        undo.setOnClickListener { onLongClickUndo(absoluteAdapterPosition) }
        delete.setOnClickListener { onNotiDeleteClick(absoluteAdapterPosition) }
        profileLayout.setOnClickListener { onNotiProfileClick(absoluteAdapterPosition) }
    }

    /**
     * The position is read again when the animation ends, so a moved item reports its current
     * position.
     */
    private fun onLongClickItem(view: View, position: Int): Boolean {
        // 백 뷰에 적용할 뒤집기 애니메이션
        val fromMiddleAnim = AnimationUtils.loadAnimation(view.context, R.anim.flip_from_middle)
        // The back-layout animation runs second, so its end marks the end of the whole flip.
        fromMiddleAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                onLongClickAnimationEnded(absoluteAdapterPosition)
            }

            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        // 프론트 뷰에 적용할 뒤집기 애니메이션
        val toMiddleAnim = AnimationUtils.loadAnimation(view.context, R.anim.flip_to_middle)
        toMiddleAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // 프론트 뷰의 애니메이션이 종료한다면, 프론트 뷰는 IV 백 뷰는 V로 애니메이션을 적용시킨다
                frontLayout.visibility = View.INVISIBLE
                backLayout.visibility = View.VISIBLE

                // Started only here, so the back half begins once the front half has fully turned
                // away.
                backLayout.startAnimation(fromMiddleAnim)
            }

            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })

        // 이를 프론트 뷰에 애니메이션을 적용한다
        frontLayout.startAnimation(toMiddleAnim)

        // Returning true consumes the long press, so no ordinary click fires after it.
        return true
    }

    override fun onBind(item: NotiItem) {
        val context = itemView.context

        title.setViewString(item.title)
        time.text = item.created

        val glide = Glide.with(context)

        // A blank profile URL loads the default thumbnail directly; otherwise that thumbnail
        // serves as placeholder and error image for the remote load.
        if (item.userProfile.isEmpty()) {
            glide
                .load(R.drawable.colleague_thumb_default)
                .error(R.drawable.colleague_thumb_default)
                .circleCrop()
                .into(profileImage)
        } else {
            glide
                .load(item.userProfile)
                .placeholder(R.drawable.colleague_thumb_default)
                .error(R.drawable.colleague_thumb_default)
                .circleCrop()
                .into(profileImage)
        }

        // set background read or not
        if (item.status == NotiStatus.READ) {
            frontLayout.setBackgroundColor(
                Compat.getColor(
                    context.resources,
                    android.R.color.white
                )
            )
        } else {
            // Unread items get the R.color._EDEDED background, read ones white.
            frontLayout.setBackgroundColor(Compat.getColor(context.resources, R.color._EDEDED))
        }

        // long-clicked items show the back layout
        frontLayout.visibility = if (!item.isLongClicked) View.VISIBLE
        else View.INVISIBLE

        // Both layouts are set on every bind because holders are recycled; otherwise a reused row
        // would keep the previous item's flip state.
        backLayout.visibility = if (!item.isLongClicked) View.INVISIBLE
        else View.VISIBLE
    }

}
