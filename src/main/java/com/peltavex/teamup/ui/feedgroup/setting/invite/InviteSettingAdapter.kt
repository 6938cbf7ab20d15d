/*
 * Drives a settings list with two radio rows for who may send invites (all members or admins
 * only), followed by one divider row. The caller passes a SettingState to updateSetting, which
 * turns exactly one row's radio on based on its invite permission. getView builds each row from
 * the sections list, and tapping a row sends a FeedAdminInvite with that row's permission to the
 * listener. Nothing here redraws the list, so new radio states appear only after the list view is
 * refreshed.
 */
package com.peltavex.teamup.ui.feedgroup.setting.invite

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.peltavex.teamup.R
import com.peltavex.teamup.ui.feedgroup.setting.common.FeedAdminInvite
import com.peltavex.teamup.ui.feedgroup.setting.common.SettingState

class InviteSettingAdapter(
    private val click: OnClickListener
) : BaseAdapter() {

    /**
     * Both rows start off, so no radio shows as on until updateSetting runs; index 0 must stay
     * ALL_MEMBER and index 1 ONLY_ADMIN, because updateSetting writes by index.
     */
    private val sections = mutableListOf(
        Data(FeedAdminInvite.Permission.ALL_MEMBER, false),
        Data(FeedAdminInvite.Permission.ONLY_ADMIN, false)
    )

    /**
     * convertView is ignored, so every call inflates a new view.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        when (getItemViewType(position)) {
            SECTION_ITEM -> getNormalItemView(parent, getItem(position))
            else -> getBottomDividerView(parent)
        }

    /**
     * Valid only below sections.size; getView calls it just for item rows, never for the divider
     * position.
     */
    override fun getItem(position: Int) = sections[position]

    override fun getItemId(position: Int) = position.toLong()

    /**
     * The extra row is the divider: with two sections the count is 3, and position 2 is the
     * divider; with no sections there is no divider either.
     */
    override fun getCount(): Int {
        return if (sections.isEmpty()) 0
        else sections.size + 1
    }

    override fun getItemViewType(position: Int) =
        if (position == sections.size) SECTION_BOTTOM_DIVIDER
        else SECTION_ITEM

    private fun getNormalItemView(parent: ViewGroup, item: Data): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.timeline_setting_item_radio, parent, false)

        view.findViewById<TextView>(R.id.setting_item_textView).text =
            getName(item.setting, parent.context)

        view.findViewById<ImageView>(R.id.setting_item_radio_imageView).apply {
            setImageResource(
                if (item.enabled) R.drawable.setting_radio_on
                else R.drawable.setting_radio_off
            )
        }

        // The click reports the row's permission even when it is already on; it does not change
        // the radio state itself.
        view.setOnClickListener {
            click.onClick(
                FeedAdminInvite(item.setting)
            )
        }

        return view
    }

    private fun getBottomDividerView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.timeline_setting_vertical_divider, parent, false)
    }

    /**
     * Sets both rows in each branch, so exactly one radio is on afterwards.
     */
    fun updateSetting(item: SettingState) {
        when (item.invite.permission) {
            FeedAdminInvite.Permission.ALL_MEMBER -> {
                sections[0] = sections[0].copy(enabled = true)
                sections[1] = sections[1].copy(enabled = false)
            }
            FeedAdminInvite.Permission.ONLY_ADMIN -> {
                sections[0] = sections[0].copy(enabled = false)
                sections[1] = sections[1].copy(enabled = true)
            }
        }
    }

    private fun getName(permission: FeedAdminInvite.Permission, context: Context) =
        when (permission) {
            FeedAdminInvite.Permission.ALL_MEMBER -> context.getString(R.string.setting_feed_invite_all_member)
            FeedAdminInvite.Permission.ONLY_ADMIN -> context.getString(R.string.setting_feed_invite_only_admin)
        }

    data class Data(
        val setting: FeedAdminInvite.Permission,
        val enabled: Boolean
    )

    interface OnClickListener {
        fun onClick(request: FeedAdminInvite)
    }

    companion object {
        const val SECTION_ITEM = 0
        const val SECTION_BOTTOM_DIVIDER = 1
    }
}
