/*
 * Holds a file-share message received from another user (type 1); any Hanmi model that is not the
 * self class gets the received layout.
 */
package com.peltavex.teamup.ui.chat.interceptor.hanmi

/**
 * 받은 메시지 타입의 파일 공유
 */
class HanmiChatViewModel(
    override val index: Long,
    override val userName: String,
    override val profileImageUrl: String,
    override val created: String,
    override val userIndex: Long,
    override val fileName: String,
    override val saveUrl: String,
    override val openUrl: String,
    override val entireContent: String
) : HanmiInterceptViewModel(
    index,
    userName,
    profileImageUrl,
    created,
    userIndex,
    fileName,
    saveUrl,
    openUrl,
    entireContent
) {

    /**
     * The popup text is the file name only, taken from the first content line.
     */
    override val popupContent: String = fileName
}
