/*
 * Open Exception without message or cause that serves as a common catch type for its subclasses.
 */
package com.peltavex.teamup.ui.userlist

open class UserBookmarkGroupError : Exception()
