/*
 * Wraps a CheckUserMaxCount so it can be passed as a plain callback.
 */
package com.peltavex.teamup.ui.select.user

internal class CheckUserMaxCountRef(private val checkUserMaxCount: CheckUserMaxCount) : () -> Unit {
    override fun invoke() = checkUserMaxCount()
}
