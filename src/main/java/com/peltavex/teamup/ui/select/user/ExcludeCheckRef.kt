/*
 * Forwards each invocation to the owning ExcludeAndAlert's checkUserMaxCount.
 */
package com.peltavex.teamup.ui.select.user

internal class ExcludeCheckRef(private val owner: ExcludeAndAlert) : () -> Unit {
    override fun invoke() = owner.checkUserMaxCount()
}
