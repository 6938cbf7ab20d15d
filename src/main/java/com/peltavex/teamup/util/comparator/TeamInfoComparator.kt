/*
 * Builds team orderings from an optional keyword ranking on the team name, followed by one final
 * key that the build flag picks: the assigned index when the flag is set, and the name otherwise.
 * Both branches wrap the keys in a MultiComparator, so the keyword rank decides first and the
 * final key only breaks its ties.
 */
package com.peltavex.teamup.util.comparator

import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.data.model.TeamInfo

object TeamInfoComparator : ModelComparator<TeamInfo>() {
  override fun generateComparator(asc: Boolean, mode: SortMode): Comparator<TeamInfo> {
    return if (BuildConfig.USE_INDEX_ORDER_IN_ORGANIZATION) {
      MultiComparator(
        (if (mode is SortKeyword) listOf(
          TeamKeywordComparator(
            asc,
            mode.keyword
          )
        )
        else listOf()) +
            listOf(
              IndexComparator(asc)
            )
      )
    } else {
      MultiComparator(
        (if (mode is SortKeyword) listOf(
          TeamKeywordComparator(
            asc,
            mode.keyword
          )
        )
        else listOf()) +
            listOf(
              NameComparator(asc)
            )
      )
    }
  }

  /**
   * Shortcuts for the plain ascending and descending orders, the same as getAsc() and getDesc()
   * with no mode.
   */
  fun getAscComparator(): Comparator<TeamInfo> = generateComparator(true, SortNormal)
  fun getDescComparator(): Comparator<TeamInfo> = generateComparator(false, SortNormal)

  class TeamKeywordComparator(asc: Boolean, keyword: String) :
      KeywordComparator<TeamInfo>(asc, keyword) {
    override fun compare(o1: TeamInfo?, o2: TeamInfo?): Int {
      return when {
        o1 == null && o2 == null -> 0
        o1 == null -> -1
        o2 == null -> 1
        else -> compareIndex(o1.name ?: "", o2.name ?: "")
      }
    }
  }

  class NameComparator(private val asc: Boolean) : Comparator<TeamInfo> {
    override fun compare(o1: TeamInfo, o2: TeamInfo): Int {
      return if (asc) {
        o1.name.compareTo(o2.name)
      } else {
        o2.name.compareTo(o1.name)
      }
    }
  }

  class IndexComparator(private val asc: Boolean) : Comparator<TeamInfo> {
    override fun compare(o1: TeamInfo, o2: TeamInfo): Int {
      // Teams without an assigned index cannot be ordered
      if (o1.index == 0L || o2.index == 0L) {
        // Under index order, every team compared must have a nonzero index; otherwise sorting
        // stops with this exception.
        throw RuntimeException()
      }
      return if (asc) {
        // The Long difference is narrowed to Int: indexes 5 and 2 give 3 ascending and -3
        // descending.
        o1.index - o2.index
      } else {
        o2.index - o1.index
      }.toInt()
    }
  }
}
