/*
 * Models how a schedule repeats as a sealed hierarchy: no repeat, daily, weekly on one weekday,
 * monthly by a period, or yearly in a given month by a period. Each variant is a Parcelable whose
 * writeToParcel writes its fields in a fixed order and whose CREATOR reads them back in that same
 * order, so the two must change together. isSameRepeat compares only the repeat pattern and never
 * the end date. The nested DayOfWeek enum starts at Sunday and converts to and from java.time's
 * Monday-first numbering.
 */
package com.peltavex.teamup.domain.schedule

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

/**
 * The constructor is private, so the variants below are the only subtypes; repeatEndDate is null
 * for None, and every other variant overrides it with a non-null LocalDate.
 */
sealed class ScheduleRepeat private constructor(
    open val repeatEndDate: LocalDate?
) : Parcelable, RepeatCompare {
    enum class DayOfWeek {
        SUN, MON, TUE, WED, THU, FRI, SAT;

        companion object {
            fun mapToDayOfWeek(data: java.time.DayOfWeek): DayOfWeek {
                // java.time numbers MONDAY as 1 through SUNDAY as 7, so taking the value modulo 7
                // gives the ordinal here: SUNDAY is 7 % 7 = 0, which is SUN, and MONDAY is 1,
                // which is MON.
                return values()[data.value % 7]
            }

            fun mapToDayOfWeekInTimePackage(data: DayOfWeek): java.time.DayOfWeek {
                // DayOfWeek.of only accepts 1 to 7, so SUN at ordinal 0 becomes 7; the other
                // ordinals already equal the ISO value, for example WED at ordinal 3 becomes
                // WEDNESDAY.
                val number = if (data.ordinal == 0) {
                    7
                } else data.ordinal
                return java.time.DayOfWeek.of(number)
            }
        }
    }

    object None : ScheduleRepeat(null) {
        override fun describeContents() = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            // None has no fields; it writes a marker int that createFromParcel reads back,
            // returning the singleton when the marker is non-zero and null when it is zero.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None? =
                if (parcel.readInt() != 0) None else null

            override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
        }

        override fun isSameRepeat(other: ScheduleRepeat): Boolean {
            // None matches only None. Day, Week, Month and Year never match it, which agrees
            // with the comparison in the other direction.
            return other is None
        }
    }

    data class Day(
        override val repeatEndDate: LocalDate
    ) : ScheduleRepeat(repeatEndDate) {
        override fun describeContents() = 0

        override fun isSameRepeat(other: ScheduleRepeat): Boolean {
            // Any Day matches any other Day, even with a different end date, whereas the
            // data-class equals also compares repeatEndDate.
            return (other as? Day) != null
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            // The LocalDate is written as a Serializable, and createFromParcel casts it back to
            // LocalDate.
            parcel.writeSerializable(repeatEndDate)
        }

        companion object CREATOR : Parcelable.Creator<Day> {
            override fun createFromParcel(parcel: Parcel): Day =
                Day(
                    parcel.readSerializable() as LocalDate
                )

            override fun newArray(size: Int): Array<Day?> = arrayOfNulls(size)
        }
    }

    data class Week(
        override val repeatEndDate: LocalDate,
        val daysOfWeek: DayOfWeek
    ) : ScheduleRepeat(repeatEndDate), RepeatCompare {
        override fun describeContents() = 0

        override fun isSameRepeat(other: ScheduleRepeat): Boolean {
            // When other is not a Week, the safe cast yields null, and null never equals the
            // non-null daysOfWeek, so the result is false.
            return (other as? Week)?.daysOfWeek == daysOfWeek
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            parcel.writeSerializable(repeatEndDate)
            // The enum is stored by name and restored with valueOf, which throws if the stored
            // name is not a current constant.
            parcel.writeString(daysOfWeek.name)
        }

        companion object CREATOR : Parcelable.Creator<Week> {
            override fun createFromParcel(parcel: Parcel): Week =
                Week(
                    parcel.readSerializable() as LocalDate,
                    DayOfWeek.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int): Array<Week?> = arrayOfNulls(size)
        }
    }

    data class Month(
        override val repeatEndDate: LocalDate,
        val repeatPeriod: RepeatPeriod
    ) : ScheduleRepeat(repeatEndDate) {
        override fun describeContents() = 0

        override fun isSameRepeat(other: ScheduleRepeat): Boolean {
            // This relies on the data-class equality of RepeatPeriod: Week(2, MON) equals Week(2,
            // MON), and a Day period never equals a Week period.
            return (other as? Month)?.repeatPeriod == repeatPeriod
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            parcel.writeSerializable(repeatEndDate)
            // The period is written as a nested Parcelable; reading it back uses Month's class
            // loader, and the !! throws if it comes back null.
            parcel.writeParcelable(repeatPeriod, flags)
        }

        companion object CREATOR : Parcelable.Creator<Month> {
            override fun createFromParcel(parcel: Parcel): Month =
                Month(
                    parcel.readSerializable() as LocalDate,
                    parcel.readParcelable(Month::class.java.classLoader)!!
                )

            override fun newArray(size: Int): Array<Month?> = arrayOfNulls(size)
        }
    }

    data class Year(
        override val repeatEndDate: LocalDate,
        val month: Int,
        val repeatPeriod: RepeatPeriod
    ) : ScheduleRepeat(repeatEndDate) {
        override fun describeContents() = 0

        override fun isSameRepeat(other: ScheduleRepeat): Boolean {
            // Both the month and the period must match; the end date is ignored.
            val year = (other as? Year) ?: return false
            return year.month == month && year.repeatPeriod == repeatPeriod
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            parcel.writeSerializable(repeatEndDate)
            // The write order is date, month int, then period, and Year.createFromParcel reads
            // them in that same order.
            parcel.writeInt(month)
            parcel.writeParcelable(repeatPeriod, flags)
        }

        companion object CREATOR : Parcelable.Creator<Year> {
            override fun createFromParcel(parcel: Parcel): Year =
                Year(
                    parcel.readSerializable() as LocalDate,
                    parcel.readInt(),
                    parcel.readParcelable(Year::class.java.classLoader)!!
                )

            override fun newArray(size: Int): Array<Year?> = arrayOfNulls(size)
        }
    }

    /**
     * The period is either a week number paired with a weekday, or a day number; neither number is
     * range-checked here.
     */
    sealed class RepeatPeriod : Parcelable {
        data class Week(
            val week: Int,
            val dayOfWeek: DayOfWeek
        ) : RepeatPeriod() {
            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // week is written before the weekday name, matching the read order in
                // createFromParcel.
                parcel.writeInt(week)
                parcel.writeString(dayOfWeek.name)
            }

            companion object CREATOR : Parcelable.Creator<Week> {
                override fun createFromParcel(parcel: Parcel): Week =
                    Week(
                        parcel.readInt(),
                        DayOfWeek.valueOf(parcel.readString()!!)
                    )

                override fun newArray(size: Int): Array<Week?> = arrayOfNulls(size)
            }
        }

        data class Day(val day: Int) : RepeatPeriod() {
            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // Only the day number is stored; Day.createFromParcel rebuilds the period from
                // that single int.
                parcel.writeInt(day)
            }

            companion object CREATOR : Parcelable.Creator<Day> {
                override fun createFromParcel(parcel: Parcel): Day =
                    Day(
                        parcel.readInt()
                    )

                override fun newArray(size: Int): Array<Day?> = arrayOfNulls(size)
            }
        }
    }
}
