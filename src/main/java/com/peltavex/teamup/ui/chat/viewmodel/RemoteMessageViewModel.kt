/*
 * Common contract for these message rows; readCount is its only mutable property.
 */
package com.peltavex.teamup.ui.chat.viewmodel

interface RemoteMessageViewModel : ChatViewModel {

    val index: Long

    val profileImageUrl: String

    val userName: String

    val popupContent: String

    val created: String

    var readCount: String
}
