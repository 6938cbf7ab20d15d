/*
 * Pairs chat info with a user's index, name and profile image and an optional parent message, and
 * makes items comparable by state, then msg.
 */
package com.peltavex.teamup.domain.model.chat

import com.peltavex.teamup.data.model.ChatInfo
import com.peltavex.teamup.data.model.ParentMessageItem

data class ChatItem(
    val chatInfo: ChatInfo,
    var userIndex: Long,
    var userName: String,
    var userProfileImage: String,
    val parentMessageItem: ParentMessageItem? = null,
    ): Comparable<ChatItem>{
    override fun compareTo(other: ChatItem): Int {
        // A state lower than the other item's returns 1, which places this item later in an
        // ascending sort.
        return if(chatInfo.state < other.chatInfo.state){
            1
        }else{
            if(other.chatInfo.state <= chatInfo.state){
                // Otherwise the sign of the msg difference decides: msg 10 against 7 gives 1, and
                // equal msg gives 0.
                val dif = chatInfo.msg - other.chatInfo.msg
                when{
                    dif > 0 -> 1
                    dif == 0L -> 0
                    else -> -1
                }
            }else{
                -1
            }
        }
    }
}
