/*
 * A LoginException whose message is also exposed through msg.
 */
package com.peltavex.teamup.domain.login

class ServerMessageArrivedException(val msg: String) : LoginException(msg)
