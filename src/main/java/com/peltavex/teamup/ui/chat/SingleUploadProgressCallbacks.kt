/*
 * Progress listener for one sending message. It stores each percentage in the activity's shared
 * map under the message's sendingId and forwards it to that message's listener, if one is
 * registered.
 */
package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.api.retrofit.UploadRequestBody
import com.peltavex.teamup.domain.model.RoomComponent

internal class SingleUploadProgressCallbacks(private val sendingMessage: RoomComponent.SendingMessage) : UploadRequestBody.UploadCallbacks {
    override fun onProgressUpdate(numberOfByteTransferred: Long, percentage: Int) {
        ChatActivity.progressValueMap[sendingMessage.sendingId] = percentage
        ChatActivity.mProgressListeners[sendingMessage.sendingId]?.apply { onProgress(percentage) }
    }
}
