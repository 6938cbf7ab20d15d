/*
 * Holds the full details of one team schedule and lets it pass through an Android Parcel. The
 * secondary constructor reads the fields in exactly the order writeToParcel writes them, and
 * CREATOR sends every parcel read to that constructor. Any field that is added or moved must
 * therefore change on both sides at once.
 */
package com.peltavex.teamup.domain.schedule

import android.os.Parcel
import android.os.Parcelable
import com.peltavex.teamup.data.model.SimpleUserInfo
import java.time.LocalDateTime

data class ScheduleDetail(
    val teamSeq: Long,
    val scheduleSeq: Long,
    val title: String,
    val allTime:Boolean,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val place: String?,
    val creator: SimpleUserInfo,
    val attendees: List<SimpleUserInfo>?,
    val description: String?,
    val repeat: ScheduleRepeat,
    ): Parcelable{
    /**
     * Each read must match writeToParcel's sequence, because one slip shifts every later field. If
     * the stored title or repeat is null, reading it throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong()!!,
        parcel.readLong()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readSerializable() as LocalDateTime,
        parcel.readSerializable() as LocalDateTime,
        parcel.readString(),
        SimpleUserInfo.CREATOR.createFromParcel(parcel) as SimpleUserInfo,
        if (parcel.readInt() != 0) {
            // A nonzero flag means the size follows, then that many user records.
            val attendeesSize = parcel.readInt()
            val attendeesArrayList = ArrayList<SimpleUserInfo>(attendeesSize)
            repeat(attendeesSize) {
                attendeesArrayList.add(SimpleUserInfo.CREATOR.createFromParcel(parcel) as SimpleUserInfo)
            }
            attendeesArrayList
        } else null,
        parcel.readString(),
        parcel.readParcelable<ScheduleRepeat>(ScheduleDetail::class.java.classLoader)!!
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(teamSeq!!)
        parcel.writeLong(scheduleSeq!!)
        parcel.writeString(title)
        parcel.writeInt(if (allTime) 1 else 0)
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        parcel.writeString(place)
        // The creator is written with no type header, so the constructor reads it back directly
        // through SimpleUserInfo.CREATOR.
        creator.writeToParcel(parcel, 0)
        // A presence flag comes first so that a null list and an empty list stay distinct. Two
        // attendees write 1, 2 and then two user records, while null writes only 0.
        if (attendees != null) {
            parcel.writeInt(1)
            parcel.writeInt(attendees.size)
            attendees.forEach { user ->
                user.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(description)
        parcel.writeParcelable(repeat, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleDetail> {
        override fun createFromParcel(parcel: Parcel): ScheduleDetail {
            return ScheduleDetail(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleDetail?> {
            return arrayOfNulls(size)
        }
    }
}
