package com.peltavex.teamup.ui.chat.interceptor.hanmi

/**
 * 톡 창에서 필요한 정규식 정의.
 */
object HanmiChatRegex {
    /**
     * 메시지가 채팅 버튼스러운지 매치. 파일 다운로드 주소, 내 문서로 열기의 문서 보기 주소 필요
     */
    val chatButton = """.*(\r\n|\r|\n)https?:\/\/files.partner-a.example\/sso\/fileDown_sso\.jsp.*(\r\n|\r|\n)\[.*](\r\n|\r|\n)https?:\/\/files.partner-a.example\/sso\/fileReadOpen_sso\.jsp.*""".toRegex()
}
