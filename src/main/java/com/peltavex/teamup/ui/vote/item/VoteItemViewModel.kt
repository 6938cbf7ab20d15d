/*
 * Holds one vote option's editable title and its optional attached file info, both mutable.
 */
package com.peltavex.teamup.ui.vote.item

import com.peltavex.teamup.data.model.vote.PreVoteFileInfo

data class VoteItemViewModel (
    var itemTitle: String,
    var voteFileInfo: PreVoteFileInfo?
)
