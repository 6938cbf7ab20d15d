package com.peltavex.teamup.ui.chat.viewmodel

/**
 * buttonText is handed to ChatButtonModel; id may be null here.
 */
class TextBotButtonModel(
    // 버전 정보
    val version: Int,
    // 선택 버튼 데이터의 고유 번호
    val id: String?,
    buttonText: String,
    // 선택 버튼 클릭 시 사용자에게 보여줄 텍스트
    val responseText: String
) : ChatButtonModel(buttonText)
