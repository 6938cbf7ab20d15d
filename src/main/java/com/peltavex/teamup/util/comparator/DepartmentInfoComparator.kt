/*
 * Builds department orderings: by name alone, or, when a keyword is given, first by where the
 * keyword appears in the name and then by name to break ties.
 */
package com.peltavex.teamup.util.comparator

import com.peltavex.teamup.data.model.DepartmentInfo

object DepartmentInfoComparator : ModelComparator<DepartmentInfo>() {
  override fun generateComparator(asc: Boolean, mode: SortMode): Comparator<DepartmentInfo> {
    return if (mode is SortKeyword)
      MultiComparator(listOf(DepartmentKeywordComparator(asc, mode.keyword), NameComparator(asc)))
    else NameComparator(asc)
  }

  class DepartmentKeywordComparator(asc: Boolean, keyword: String) :
      KeywordComparator<DepartmentInfo>(asc, keyword) {
    /**
     * Null departments sort before non-null ones, and a missing name is compared as an empty
     * string.
     */
    override fun compare(o1: DepartmentInfo?, o2: DepartmentInfo?): Int {
      return when {
        o1 == null && o2 == null -> 0
        o1 == null -> -1
        o2 == null -> 1
        else -> compareIndex(o1.name ?: "", o2.name ?: "")
      }
    }
  }

  class NameComparator(private val asc: Boolean) : Comparator<DepartmentInfo> {
    override fun compare(o1: DepartmentInfo, o2: DepartmentInfo): Int {
      return if (asc) {
        o1.name.compareTo(o2.name)
      } else {
        o2.name.compareTo(o1.name)
      }
    }

  }
}
