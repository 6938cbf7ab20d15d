package com.peltavex.teamup.ui.chat.interceptor.hanmi

import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactory
import com.peltavex.teamup.ui.chat.interceptor.InterceptedViewModel

/**
 * 파일 공유 부분을 받은 메시지인지 보낸 메시지인지 나누어서 팩토리에서 타입을 소비하기 위한 추상 클래스
 */
abstract class HanmiInterceptViewModel(
    override val index: Long,
    override val userName: String,
    override val profileImageUrl: String,
    override val created: String,
    open val  userIndex: Long,
    open val fileName: String,
    open val saveUrl: String,
    open val openUrl: String,
    open val entireContent: String
) : InterceptedViewModel {

    /**
     * Not a constructor parameter, so the interceptor copies it in after building the model.
     */
    override var readCount: String  = ""

    /**
     * Both the own-message and received-message subclasses pass through this one call, with the
     * same receiver type.
     */
    override fun type(typeFactory: ChatTypeFactory): Int = typeFactory.type(this)
}
