package com.peltavex.teamup.ui.people.common

import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed means every variant is declared in this file, so a `when` over LoadPeopleParam can
 * be exhaustive without an else branch.
 */
sealed class LoadPeopleParam : Parcelable {

    data class FeedReadUnReadPeople(
        val teamIndex: Long,
        val feedIndex: Long,
        val feedGroupIndex: Long,
        val feedOwnerIndex: Long,
        val useRead: Boolean
    ) : LoadPeopleParam() {
        /**
         * Parcel stores values without names, so this write order must match the read order in
         * createFromParcel exactly. A field added to the constructor has to be added to both in
         * the same position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(teamIndex)
            parcel.writeLong(feedIndex)
            parcel.writeLong(feedGroupIndex)
            parcel.writeLong(feedOwnerIndex)
            // The flag goes out as 1 or 0, and the reader treats any nonzero int as true.
            parcel.writeInt(if (useRead) 1 else 0)

        }

        /**
         * Returning 0 declares that the parcel content holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on the class,
         * which is where the Parcelable machinery looks for the factory.
         */
        companion object CREATOR : Parcelable.Creator<FeedReadUnReadPeople> {
            /**
             * Kotlin evaluates arguments left to right, so the four readLong calls fill teamIndex,
             * feedIndex, feedGroupIndex and feedOwnerIndex in the order they were written.
             */
            override fun createFromParcel(parcel: Parcel) = FeedReadUnReadPeople(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0
            )

            /**
             * The framework gets back an array of nulls and fills the slots itself.
             */
            override fun newArray(size: Int) = arrayOfNulls<FeedReadUnReadPeople>(size)
        }
    }

    data class FeedLikePeople(
        val teamIndex: Long,
        val feedIndex: Long
    ) : LoadPeopleParam() {
        /**
         * Only two longs are written here, so the reader must consume exactly two.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(teamIndex)
            parcel.writeLong(feedIndex)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<FeedLikePeople> {
            override fun createFromParcel(parcel: Parcel) =
                FeedLikePeople(
                    parcel.readLong(),
                    parcel.readLong()
                )
            override fun newArray(size: Int) = arrayOfNulls<FeedLikePeople>(size)
        }
    }

    data class FeedReplyLikePeople(
        val teamIndex: Long,
        val feedIndex: Long,
        val replyIndex: Long
    ) : LoadPeopleParam() {
        /**
         * The layout is teamIndex, feedIndex, replyIndex, and createFromParcel reads them in that
         * order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(teamIndex)
            parcel.writeLong(feedIndex)
            parcel.writeLong(replyIndex)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<FeedReplyLikePeople> {
            override fun createFromParcel(parcel: Parcel) =
                FeedReplyLikePeople(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong()
                )

            override fun newArray(size: Int) = arrayOfNulls<FeedReplyLikePeople>(size)
        }
    }

    data class FeedGroupPeople(
        val teamIndex: Long,
        val feedGroup: Long
    ) : LoadPeopleParam() {
        /**
         * The second long holds feedGroup, not a feed index.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(teamIndex)
            parcel.writeLong(feedGroup)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<FeedGroupPeople> {
            override fun createFromParcel(parcel: Parcel) =
                FeedGroupPeople(
                    parcel.readLong(),
                    parcel.readLong()
                )

            override fun newArray(size: Int) = arrayOfNulls<FeedGroupPeople>(size)
        }
    }

    /**
     * The note variants carry no team id; only the note index and a flag are parcelled.
     */
    data class NoteReadUnReadPeople(
        val noteIndex: Long,
        val useRead: Boolean
    ) : LoadPeopleParam() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(noteIndex)
            parcel.writeInt(if (useRead) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<NoteReadUnReadPeople> {
            override fun createFromParcel(parcel: Parcel) =
                NoteReadUnReadPeople(
                    parcel.readLong(),
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<NoteReadUnReadPeople>(size)
        }
    }

    data class NoteReceivePeople(
        val noteIndex: Long,
        val useCC: Boolean
    ) : LoadPeopleParam() {
        override fun describeContents(): Int = 0

        /**
         * useCC is encoded as 1 or 0 after the note index, in the same way as useRead above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(noteIndex)
            parcel.writeInt(if (useCC) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<NoteReceivePeople> {
            override fun createFromParcel(parcel: Parcel) =
                NoteReceivePeople(
                    parcel.readLong(),
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<NoteReceivePeople>(size)
        }
    }

    data class VoteParticipationPeople(
        val teamIndex: Long,
        val voteSeq: Long,
        val isParticipated: Boolean
    ) : LoadPeopleParam() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(teamIndex)
            parcel.writeLong(voteSeq)
            // isParticipated follows the two longs as an int flag.
            parcel.writeInt(if (isParticipated) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<VoteParticipationPeople> {
            override fun createFromParcel(parcel: Parcel) =
                VoteParticipationPeople(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<VoteParticipationPeople>(size)
        }
    }

    data class VoteItemPeople(
        val voteSeq: Long,
        val itemSeq: Int
    ) : LoadPeopleParam() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // itemSeq is an Int, so it is written with writeInt. Reading it back with readLong
            // would consume the wrong number of bytes.
            parcel.writeLong(voteSeq)
            parcel.writeInt(itemSeq)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<VoteItemPeople> {
            override fun createFromParcel(parcel: Parcel) =
                VoteItemPeople(
                    parcel.readLong(),
                    parcel.readInt()
                )

            override fun newArray(size: Int) = arrayOfNulls<VoteItemPeople>(size)
        }
    }

    data class TodoUsers(
        val teamIndex: Long,
        val users: List<Long>
    ) : LoadPeopleParam() {
        override fun describeContents(): Int = 0

        /**
         * The layout is teamIndex, then the user count as an int, then one long per user. For
         * example, users [5, 9] becomes long teamIndex, int 2, long 5, long 9.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(teamIndex)
            parcel.writeInt(users.size)
            users.forEach { user ->
                parcel.writeLong(user)
            }
        }

        companion object CREATOR : Parcelable.Creator<TodoUsers> {
            override fun createFromParcel(parcel: Parcel): TodoUsers {
                val teamIndex = parcel.readLong()
                // The count must be read before the elements, because it tells the loop how many
                // longs belong to this list.
                val userCount = parcel.readInt()
                // The capacity is preset to the count. A count of 0 skips the loop and yields an
                // empty list.
                val users = ArrayList<Long>(userCount).apply {
                    repeat(userCount) {
                        add(parcel.readLong())
                    }
                }

                return TodoUsers(
                    teamIndex,
                    users
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<TodoUsers>(size)
        }
    }

    data class ScheduleUsers(
        val teamIndex: Long,
        val users: List<Long>
    ) : LoadPeopleParam() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(teamIndex)
            parcel.writeInt(users.size)
            users.forEach { user ->
                parcel.writeLong(user)
            }
        }

        companion object CREATOR : Parcelable.Creator<ScheduleUsers> {
            override fun createFromParcel(parcel: Parcel): ScheduleUsers {
                val teamIndex = parcel.readLong()
                // The count read here is the size written by writeToParcel, and it drives how many
                // readLong calls follow.
                val userCount = parcel.readInt()
                val users = ArrayList<Long>(userCount).apply {
                    repeat(userCount) {
                        add(parcel.readLong())
                    }
                }

                return ScheduleUsers(
                    teamIndex,
                    users
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ScheduleUsers>(size)
        }
    }
}
