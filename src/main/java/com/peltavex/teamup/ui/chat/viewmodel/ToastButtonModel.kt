package com.peltavex.teamup.ui.chat.viewmodel

/*
 * 버튼 클릭 시 간단한 메시지를 팝업으로 띄워주기 위한 버튼 모델.
 * enum class 를 사용하여 어떤 메시지를 보여줄 것인지 상수로 판별한다.
 */
class ToastButtonModel(
    buttonText: String,
    val type: MessageType
) : ChatButtonModel(buttonText) {

    /**
     * Each constant picks one fixed message shown when the button is clicked.
     */
    enum class MessageType {
        // PC 에서 사용이 필요한 기능이므로 PC 로 접속을 안내하는 메시지를 보여줌.
        PC_ONLY
    }

}
