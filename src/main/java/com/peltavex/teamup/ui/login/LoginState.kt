/*
 * Declares LoginState, an empty interface with no members.
 */
package com.peltavex.teamup.ui.login

interface LoginState {

}
