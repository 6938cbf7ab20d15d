/*
 * Closed set of three alerts, for too little storage, too few members, or both, and each carries
 * only the messageId that the caller passes in.
 */
package com.peltavex.teamup.domain.model

sealed class NavTeamInfoAlert(val messageId: Int) {
    class NotEnoughStorage(messageId: Int): NavTeamInfoAlert(messageId)
    class NotEnoughMember(messageId: Int): NavTeamInfoAlert(messageId)
    class NotEnoughStorageAndMember(messageId: Int): NavTeamInfoAlert(messageId)
}
