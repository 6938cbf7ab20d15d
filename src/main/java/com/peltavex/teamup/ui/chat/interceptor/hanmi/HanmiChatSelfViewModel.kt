/*
 * Holds a file-share message the current user sent (type 7); interceptingViewType picks the self
 * layout by this class alone.
 */
package com.peltavex.teamup.ui.chat.interceptor.hanmi

/**
 * 내 메시지 타입의 파일 공유
 */
class HanmiChatSelfViewModel(
    override val index: Long,
    override val userName: String,
    override val profileImageUrl: String,
    override val created: String,
    override val userIndex: Long,
    override val fileName: String,
    override val saveUrl: String,
    override val openUrl: String,
    override val entireContent: String
): HanmiInterceptViewModel(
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
     * The popup text is only the file name, which is the first content line, not the full message.
     */
    override val popupContent = fileName
}
