/*
 * Base for the model orderings: each subclass turns a direction and a SortMode into a Comparator,
 * and the helpers here chain comparators and rank strings against a search keyword. SortNormal
 * asks for the plain order, and SortKeyword carries the search text.
 */
package com.peltavex.teamup.util.comparator

abstract class ModelComparator<T> {
  open fun getAsc(mode: SortMode = SortNormal): Comparator<T> = generateComparator(true, mode)

  open fun getDesc(mode: SortMode = SortNormal): Comparator<T> = generateComparator(false, mode)

  abstract fun generateComparator(asc: Boolean, mode: SortMode = SortNormal): Comparator<T>

  open val asc: Comparator<T>
    get() = getAsc()

  open val desc: Comparator<T>
    get() = getDesc()

  interface SortMode

  object SortNormal : SortMode

  class SortKeyword(val keyword: String) : SortMode

  class MultiComparator<T>(private val comparators: List<Comparator<T>>) : Comparator<T> {
    /**
     * Returns the first nonzero result in list order, so earlier comparators take precedence; an
     * empty list or all ties give 0.
     */
    override fun compare(o1: T?, o2: T?): Int {
      for (c in comparators) {
        val result = c.compare(o1, o2)
        if (result != 0) {
          return result
        }
      }
      return 0
    }
  }

  abstract class KeywordComparator<T>(asc: Boolean, private val keyword: String) : Comparator<T> {
    /**
     * The flipped flag swaps the arguments below, so in ascending order strings that contain the
     * keyword come first: for o1 "abc", o2 "xyz" and keyword "b", compareIndex returns -1 and o1
     * sorts ahead.
     */
    private val searchAsc: Boolean = !asc

    protected fun compareContains(o1: String, o2: String): Int {
      val containInO1 = (if (searchAsc) o1 else o2).contains(keyword, true)
      val containInO2 = (if (searchAsc) o2 else o1).contains(keyword, true)
      return when {
        containInO1 && containInO2 -> 0
        containInO1 -> 1
        containInO2 -> -1
        else -> 0
      }
    }

    protected fun compareIndex(o1: String, o2: String): Int {
      val indexInO1 = (if (searchAsc) o1 else o2).indexOf(keyword, ignoreCase = true)
      val indexInO2 = (if (searchAsc) o2 else o1).indexOf(keyword, ignoreCase = true)
      return if (indexInO1 == -1 && indexInO2 == -1) {
        0
      } else if (indexInO1 == -1) {
        -1
      } else if (indexInO2 == -1) {
        1
      } else {
        // When both strings match, the earlier case-insensitive match comes first in ascending
        // order: positions 0 and 3 give 0 - 3 = -3.
        indexInO2 - indexInO1
      }
    }
  }

}
