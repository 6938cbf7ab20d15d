/*
 * Lifecycle states of a locally queued outgoing chat message.
 */
package com.peltavex.teamup.data.chat.sending

enum class SendingState {
    Sending,
    SendOk,
    SendFailed,
    Complete
}
