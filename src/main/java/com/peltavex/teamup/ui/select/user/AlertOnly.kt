/*
 * Shows the finish alert with the original and filtered user counts, and hands it a callback that
 * runs the max-count check.
 */
package com.peltavex.teamup.ui.select.user

internal class AlertOnly(
    private val model: SelectUserViewModel,
    private val getOriginalCount: GetOriginalCount,
    private val getFilteredCount: GetFilteredCount,
    val checkUserMaxCount: CheckUserMaxCount
) : () -> Unit {
    override fun invoke() {
        model.alertOnFinish(getOriginalCount(), getFilteredCount(), AlertOnlyCheckRef(this))
    }
}
