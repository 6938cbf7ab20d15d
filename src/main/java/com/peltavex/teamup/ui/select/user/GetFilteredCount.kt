/*
 * Counts the entries in attachedItems, meaning its number of keys.
 */
package com.peltavex.teamup.ui.select.user

internal class GetFilteredCount(private val model: SelectUserViewModel) : () -> Int {
    override fun invoke(): Int = model.attachedItems.size
}
