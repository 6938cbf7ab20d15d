/*
 * Builds user orderings that fall back from name to position text to index, with an optional
 * keyword ranking in front. Each key is a separate comparator chained by MultiComparator, so a
 * later key only runs when every earlier one ties. Missing fields are treated as empty strings or
 * zero.
 */
package com.peltavex.teamup.util.comparator

import com.peltavex.teamup.data.model.UserInfo
import com.peltavex.teamup.util.PositionStringUtil

object UserInfoComparator : ModelComparator<UserInfo>() {
  override fun generateComparator(asc: Boolean, mode: SortMode): Comparator<UserInfo> {
    return if (mode is SortKeyword)
      MultiComparator(listOf(UserKeywordComparator(asc, mode.keyword),
        NameComparator(asc),
        PositionComparator(asc),
        IndexComparator(asc)))
    else MultiComparator(listOf(NameComparator(asc),
      PositionComparator(asc),
      IndexComparator(asc)))
  }

  class UserKeywordComparator(asc: Boolean, keyword: String) :
      KeywordComparator<UserInfo>(asc, keyword) {
    override fun compare(o1: UserInfo?, o2: UserInfo?): Int {
      return when {
        o1 == null && o2 == null -> return 0
        o1 == null -> return -1
        o2 == null -> return 1
        else -> {
          // Keyword checks run in a fixed order: the name match position, then containment in
          // mobile, phone, message and email, then the match position in the position text. The
          // first check that separates the two users decides the result.
          val nameResult = compareIndex(o1.name ?: "", o2.name ?: "")
          if (nameResult != 0) {
            return nameResult
          }

          // Dashes are stripped so that a keyword typed without them still matches: "12-34"
          // becomes "1234", which contains "234".
          val mobileResult = compareContains((o1.mobile?.replace("-", "") ?: ""),
            (o2.mobile?.replace("-", "") ?: ""))
          if (mobileResult != 0) {
            return mobileResult
          }

          val phoneResult = compareContains((o1.phone?.replace("-", "") ?: ""),
            (o2.phone?.replace("-", "") ?: ""))
          if (phoneResult != 0) {
            return phoneResult
          }

          val statusResult = compareContains((o1.message ?: ""),
            (o2.message ?: ""))
          if (statusResult != 0) {
            return statusResult
          }
          val emailResult = compareContains((o1.email ?: ""),
            (o2.email ?: ""))
          if (emailResult != 0) {
            return emailResult
          }
          val positionResult = compareIndex(PositionStringUtil.getPositionString(o1.job_title, o1.position),
            PositionStringUtil.getPositionString(o2.job_title, o2.position))
          if (positionResult != 0) {
            return positionResult
          }
          return 0
        }
      }
    }
  }

  class NameComparator(private val asc: Boolean) : Comparator<UserInfo> {
    override fun compare(o1: UserInfo?, o2: UserInfo?): Int {
      return if (asc) {
        (o1?.name ?: "").compareTo(o2?.name ?: "")
      } else {
        (o2?.name ?: "").compareTo(o1?.name ?: "")
      }
    }
  }

  class IndexComparator(private val asc: Boolean) : Comparator<UserInfo> {
    override fun compare(o1: UserInfo?, o2: UserInfo?): Int {
      // The primary key is the index, with null taken as 0, and the Long difference is narrowed to
      // Int.
      val result = if (asc) {
        ((o1?.index ?: 0) - (o2?.index ?: 0))
      } else {
        (o2?.index ?: 0) - (o1?.index ?: 0)
      }.toInt()

      if (result != 0) {
        return result
      }

      // Users with equal indexes fall back to orgIndex, ordered in the same direction.
      return if (asc) {
        (o1?.orgIndex ?: 0) - (o2?.orgIndex ?: 0)
      } else {
        (o2?.orgIndex ?: 0) - (o1?.orgIndex ?: 0)
      }.toInt()
    }
  }

  class PositionComparator(private val asc: Boolean) : Comparator<UserInfo> {
    override fun compare(o1: UserInfo?, o2: UserInfo?): Int {
      // The position text comes from PositionStringUtil, using the job title and position. A null
      // user or a null result is compared as an empty string.
      val o1Position = if (o1 != null) {
        (PositionStringUtil.getPositionString(o1.job_title, o1.position) ?: "")
      } else {
        ""
      }
      val o2Position = if (o2 != null) {
        (PositionStringUtil.getPositionString(o2.job_title, o2.position) ?: "")
      } else {
        ""
      }

      return if (asc) {
        o1Position.compareTo(o2Position)
      } else {
        o2Position.compareTo(o1Position)
      }
    }
  }
}
