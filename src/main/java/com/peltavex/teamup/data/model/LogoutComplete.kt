/*
 * Data holder for a single integer message id.
 */
package com.peltavex.teamup.data.model

data class LogoutComplete(val messageId : Int)
