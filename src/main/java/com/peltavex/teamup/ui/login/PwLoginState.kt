/*
 * Marks password-phase login states so they can be matched as one group.
 */
package com.peltavex.teamup.ui.login

interface PwLoginState : LoginState
