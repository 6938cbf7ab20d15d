/*
 * Describes changes to the selection header: set, add or remove items, or clear them all; a
 * removal also carries the position involved.
 */
package com.peltavex.teamup.ui.select.user

sealed class HeaderAction {
    class InitializeHeaderItem(val selectedItems: List<SelectedItem>): HeaderAction()

    class AddHeaderItem(val selectedItems: List<SelectedItem>): HeaderAction()

    class RemoveHeaderItem(val selectedItems: List<SelectedItem>, val position: Int): HeaderAction()

    object ClearHeaderItems : HeaderAction()
}
