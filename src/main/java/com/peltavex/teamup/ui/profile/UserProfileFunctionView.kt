/*
 * Inflates a panel of profile action buttons and decides which button groups show, based on a
 * mutable set of enabled functions. showNote and showEdit change that set, and then bindFunctions
 * rebuilds the visibility from it. CREATE_NOTE chooses between the full and semi layouts.
 * PRIVATE_CHAT chooses between the chat buttons and the edit and my-chat buttons. Every click goes
 * to the single listener as a ProfileFunction value.
 */
package com.peltavex.teamup.ui.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.peltavex.teamup.R
import com.peltavex.teamup.ui.profile.UserProfileFunctionView.ProfileFunction.*
import kotlinx.android.synthetic.main.view_profile_functions.view.*

class UserProfileFunctionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private var listener: FunctionListener? = null
    // Holds PRIVATE_CHAT and VIEW_FEED at first, so init shows the semi layout with the chat
    // buttons until a show method changes this.
    private val functions: MutableSet<ProfileFunction> = mutableSetOf(
        PRIVATE_CHAT,VIEW_FEED
    )

    enum class ProfileFunction {
        EDIT_PROFILE, PRIVATE_CHAT, CREATE_NOTE, VIEW_FEED, MY_CHAT
    }

    interface FunctionListener {
        fun onRequest(functions: ProfileFunction)
    }

    init {
        //바로 여기서 view 를 Attach 시킵니다.
        LayoutInflater.from(context).inflate(R.layout.view_profile_functions, this, true)
        // Must run after the inflate, because the synthetic view references only resolve to
        // children that are already attached.
        bindClicks()
        bindFunctions()
    }

    fun setListener(listener: FunctionListener) {
        this.listener = listener
    }

    // UserProfileFunction 종류에 대한 보여줌 조절
    fun showNote(enable: Boolean) {
        if (enable) {
            functions.add(CREATE_NOTE)
        } else {
            functions.remove(CREATE_NOTE)
        }
        bindFunctions()
    }

    fun showChat(enable: Boolean) {
        // showChat(true) means showEdit(false), so the chat buttons show and the edit buttons are
        // hidden.
        showEdit(!enable)
    }

    // 활성화 비활성화 조절
    fun chatEnabled(enable: Boolean) {
        // Only greys out and disables the chat buttons. It leaves their visibility alone, so
        // bindFunctions can still hide them.
        profileChatLayoutF.isEnabled = enable
        profileChatLayoutF.alpha = if (enable) 1.0f else 0.5f

        profileChatLayoutS.isEnabled = enable
        profileChatLayoutS.alpha = if (enable) 1.0f else 0.5f
    }

    fun showEdit(enable: Boolean) {
        if (enable) {
            // Keeps PRIVATE_CHAT and EDIT_PROFILE mutually exclusive, since chatAndEditLayout only
            // checks for PRIVATE_CHAT.
            functions.remove(PRIVATE_CHAT)
            functions.add(EDIT_PROFILE)
        } else {
            functions.add(PRIVATE_CHAT)
            functions.remove(EDIT_PROFILE)
        }
        bindFunctions()
    }

    private fun bindClicks() {
        profileChatLayoutF.setOnClickListener {
            // Until setListener is called, listener is null and every click is ignored.
            listener?.onRequest(PRIVATE_CHAT)
        }
        profileChatLayoutS.setOnClickListener {
            listener?.onRequest(PRIVATE_CHAT)
        }
        profileEditLayoutF.setOnClickListener {
            listener?.onRequest(EDIT_PROFILE)
        }
        profileEditLayoutS.setOnClickListener {
            listener?.onRequest(EDIT_PROFILE)
        }
        profileNoteLayoutF.setOnClickListener {
            listener?.onRequest(CREATE_NOTE)
        }
        profilePostLayoutF.setOnClickListener {
            listener?.onRequest(VIEW_FEED)
        }
        profilePostLayoutS.setOnClickListener {
            listener?.onRequest(VIEW_FEED)
        }
        myChatLayout.setOnClickListener {
            listener?.onRequest(MY_CHAT)
        }
    }

    private fun bindFunctions() {
        fullAndSemiLayout(functions.contains(CREATE_NOTE))
        chatAndEditLayout(functions.contains(PRIVATE_CHAT))
    }

    private fun fullAndSemiLayout(fullEnabled: Boolean) {
        profileFullFunctionLayout.visibility = if (fullEnabled) VISIBLE else GONE
        profileSemiFunctionLayout.visibility = if (fullEnabled) GONE else VISIBLE
    }

    private fun chatAndEditLayout(chatEnabled: Boolean) {
        val chatVisibility = if (chatEnabled) VISIBLE else GONE
        val editVisibility = if (chatEnabled) GONE else VISIBLE
        profileChatLayoutF.visibility = chatVisibility
        profileChatLayoutS.visibility = chatVisibility
        profileEditLayoutF.visibility = editVisibility
        profileEditLayoutS.visibility = editVisibility
        // myChatLayout follows the edit visibility, so it is shown only when PRIVATE_CHAT is
        // absent.
        myChatLayout.visibility = editVisibility
    }
}
