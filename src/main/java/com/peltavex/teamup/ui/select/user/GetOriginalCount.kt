/*
 * Sums the values of attachedItems; for example, {a=3,b=2} gives 5.
 */
package com.peltavex.teamup.ui.select.user

internal class GetOriginalCount(private val model: SelectUserViewModel) : () -> Int {
    override fun invoke(): Int = model.attachedItems.values.sum()
}
