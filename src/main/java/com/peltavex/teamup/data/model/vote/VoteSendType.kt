/*
 * Defines three fixed send-type constants: CHAT, FEED and NOTE.
 */
package com.peltavex.teamup.data.model.vote

enum class VoteSendType {
    CHAT,
    FEED,
    NOTE
}
