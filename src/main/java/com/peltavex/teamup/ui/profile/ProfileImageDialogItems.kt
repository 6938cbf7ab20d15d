/*
 * Collects titled choices by chaining addItem calls and exposes them read-only through items.
 */
package com.peltavex.teamup.ui.profile

import androidx.annotation.StringRes

/**
 * The choices the profile image dialog offers, in the order they were added.
 */
class ProfileImageDialogItems {
    private val itemList = mutableListOf<ItemType>()

    /**
     * Returns the backing list itself, not a copy, so later addItem calls show through it.
     */
    val items: List<ItemType>
        get() = itemList

    /**
     * Returns this so calls can chain; duplicates are kept.
     */
    fun addItem(item: ItemType): ProfileImageDialogItems {
        itemList.add(item)
        return this
    }

    /**
     * Sealed, so a when over the choices can cover every kind without an else branch.
     */
    sealed class ItemType(@StringRes val titleResId: Int) {
        class ImageUri(@StringRes titleResId: Int) : ItemType(titleResId)
        class Photo(@StringRes titleResId: Int) : ItemType(titleResId)
        class Camera(@StringRes titleResId: Int) : ItemType(titleResId)
        class Emoticon(@StringRes titleResId: Int) : ItemType(titleResId)
        class Delete(@StringRes titleResId: Int) : ItemType(titleResId)
    }
}
