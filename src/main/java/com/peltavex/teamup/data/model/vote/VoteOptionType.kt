/*
 * Vote options, each carrying a string resource id. The companion turns a Boolean into "YES" or
 * "NO".
 */
package com.peltavex.teamup.data.model.vote

import com.peltavex.teamup.R

enum class VoteOptionType(val stringId: Int) {
    MULTI_CHOICE(R.string.multiple_choice),
    ANONYMOUS(R.string.anonymous_vote),
    ITEM_ADD(R.string.allow_add_vote_item);

    companion object {
        fun booleanToYesOrNo(flag: Boolean): String = if (flag) "YES" else "NO"
    }
}
