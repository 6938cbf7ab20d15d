/*
 * Search categories with fixed numeric ids; getFromID returns the first category whose id matches,
 * or null when none does.
 */
package com.peltavex.teamup.ui.filecollection.search

enum class Category(val id: Long) {
    FeedGroup(1),
    Conversation(2),
    Stash(3),
    Cloud(4);

    companion object {
        fun getFromID(target: Long): Category? {
            return values().firstOrNull { category -> category.id == target }
        }
    }
}
