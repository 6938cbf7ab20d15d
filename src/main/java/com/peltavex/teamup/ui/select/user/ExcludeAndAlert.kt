/*
 * Has the view model exclude contractors first, then shows the finish alert with the counts read
 * afterwards and a callback to the max-count check.
 */
package com.peltavex.teamup.ui.select.user

internal class ExcludeAndAlert(
    private val model: SelectUserViewModel,
    private val getOriginalCount: GetOriginalCount,
    private val getFilteredCount: GetFilteredCount,
    val checkUserMaxCount: CheckUserMaxCount
) : () -> Unit {
    override fun invoke() {
        model.excludeContractor()

        model.alertOnFinish(getOriginalCount(), getFilteredCount(), ExcludeCheckRef(this))
    }
}
