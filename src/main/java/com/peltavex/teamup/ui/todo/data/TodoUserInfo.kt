package com.peltavex.teamup.ui.todo.data

import android.os.Parcel
import android.os.Parcelable
import com.peltavex.teamup.data.model.SimpleUserInfo

data class TodoUserInfo(
    val teamIndex: Long,
    val id: Long,
    val profileImage: String?,
    val positionName: String?,
    val name: String,
    val deptName: String
): Parcelable {



    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the private constructor exactly, or values land in the wrong
     * properties when read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(teamIndex)
        writeLong(id)
        writeString(profileImage)
        writeString(positionName)
        writeString(name)
        writeString(deptName)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up reflectively.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TodoUserInfo> {
            override fun createFromParcel(parcel: Parcel): TodoUserInfo {
                return TodoUserInfo(parcel)
            }

            override fun newArray(size: Int): Array<TodoUserInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Stamps the same teamIndex on every user and renames jobPosition and departmentName; an
         * empty list gives an empty list.
         */
        fun convertUsersInfoToTodoUsersInfo(
            teamIndex: Long,
            list: List<SimpleUserInfo>
        ) =
            list.map { userInfo ->
                TodoUserInfo(
                    teamIndex = teamIndex,
                    id = userInfo.id,
                    profileImage = userInfo.profileImage,
                    positionName = userInfo.jobPosition,
                    name = userInfo.name,
                    deptName = userInfo.departmentName
                )
            }
    }

    /**
     * name and deptName use !!, so a parcel holding null there throws instead of building the
     * object.
     */
    private constructor(parcel: Parcel) : this(
        teamIndex = parcel.readLong(),
        id = parcel.readLong(),
        profileImage = parcel.readString(),
        positionName = parcel.readString(),
        name = parcel.readString()!!,
        deptName = parcel.readString()!!
    )
}
