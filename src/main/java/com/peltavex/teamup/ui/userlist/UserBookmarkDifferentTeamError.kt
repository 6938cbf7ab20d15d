/*
 * Member-less UserBookmarkGroupError subclass; handlers catching the base type also catch it.
 */
package com.peltavex.teamup.ui.userlist

class UserBookmarkDifferentTeamError : UserBookmarkGroupError()
