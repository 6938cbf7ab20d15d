/*
 * Forwards each invocation to the owning AlertOnly's checkUserMaxCount.
 */
package com.peltavex.teamup.ui.select.user

internal class AlertOnlyCheckRef(private val owner: AlertOnly) : () -> Unit {
    override fun invoke() = owner.checkUserMaxCount()
}
