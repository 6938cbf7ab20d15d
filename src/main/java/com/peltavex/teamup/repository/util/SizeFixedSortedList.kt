package com.peltavex.teamup.repository.util

/**
 * A list kept in comparator order that holds at most maxSize elements: each add puts the element
 * in its sorted place, and what falls past maxSize at the end is dropped.
 */
class SizeFixedSortedList<T>(
    private val maxSize: Int,
    private val comparator: Comparator<in T>
) : ArrayList<T>() {

    override fun add(element: T): Boolean {
        var index = binarySearch(element, comparator)
        if (index < 0) index = -(index + 1)
        super.add(index, element)
        trim()
        return index < maxSize
    }

    override fun addAll(elements: Collection<T>): Boolean {
        var changed = false
        elements.forEach { changed = add(it) || changed }
        return changed
    }

    private fun trim() {
        while (size > maxSize) {
            removeAt(size - 1)
        }
    }
}
