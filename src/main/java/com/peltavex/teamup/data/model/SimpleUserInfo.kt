/*
 * Holds a flat snapshot of one user's profile and converts it to and from the richer UserInfo
 * model and the network SimpleUserData type. Companion factories build a blank user or a
 * placeholder user. The mappers put empty strings or 0 in place of missing values, so every
 * property is non-null. Instances travel between Android components as a Parcelable, so
 * writeToParcel and the Parcel constructor must handle the twelve fields in the same order and
 * with the same types. isBlock derives a blocked flag from the status text.
 */
package com.peltavex.teamup.data.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.peltavex.teamup.R
import com.peltavex.teamup.api.retrofit.SimpleUserData
import com.peltavex.teamup.imageurlconverter.ImageUrlConverter

/**
 * Because this is a data class, equality and hashCode compare all twelve properties, including
 * unknownUser.
 */
data class SimpleUserInfo(
    val id: Long,
    val name: String,
    val profileImage: String,
    val organizationId: Long,
    val departmentId: Long,
    val departmentName: String,
    val jobPosition: String,
    val jobTitle: String,
    val status: String,
    val message: String,
    val userStatus: String,
    val unknownUser: Boolean = false
) : Parcelable {
    companion object {
        /**
         * Blank user with id 0, empty strings and unknownUser false.
         */
        fun makeDefault(): SimpleUserInfo {
            return SimpleUserInfo(
                id = 0,
                name = "",
                profileImage = "",
                organizationId = 0,
                departmentId = 0,
                departmentName = "",
                jobPosition = "",
                jobTitle = "",
                status = "",
                message = "",
                userStatus = ""
            )
        }

        /**
         * Placeholder that keeps the given index as id and takes its name from the unknown_user
         * string resource. Setting unknownUser to true is the only thing that tells it apart from
         * an otherwise blank user.
         */
        fun makeUnknown(context: Context, index: Long): SimpleUserInfo {
            return SimpleUserInfo(
                id = index,
                name = context.getString(R.string.unknown_user),
                profileImage = "",
                organizationId = 0,
                departmentId = 0,
                departmentName = "",
                jobPosition = "",
                jobTitle = "",
                status = "",
                message = "",
                userStatus = "",
                unknownUser = true
            )
        }

        /**
         * Null name, image, position, title and status texts become empty strings, and a missing
         * department object yields an empty departmentName. Ids and message are copied unchanged.
         */
        fun mapToSimpleUserInfo(userInfo: UserInfo): SimpleUserInfo {
            return SimpleUserInfo(
                id = userInfo.index,
                name = userInfo.name ?: "",
                profileImage = userInfo.profile_image ?: "",
                organizationId = userInfo.orgIndex,
                departmentId = userInfo.departmentIndex,
                departmentName = userInfo.department?.name ?: "",
                jobPosition = userInfo.position ?: "",
                jobTitle = userInfo.job_title ?: "",
                status = userInfo.status ?: "",
                message = userInfo.message,
                userStatus = userInfo.userStatus ?: "",
                unknownUser = userInfo.unknownUser
            )
        }

        /**
         * SimpleUserData supplies no department name here, so the caller passes it in separately.
         */
        fun mapToSimpleUserInfo(
            simpleUserData: SimpleUserData,
            departmentName: String
        ): SimpleUserInfo {
            return SimpleUserInfo(
                id = simpleUserData.id,
                name = simpleUserData.name,
                profileImage = ImageUrlConverter.convert(simpleUserData.profileImage) ?: "",
                organizationId = simpleUserData.organizationId ?: 0,
                departmentId = simpleUserData.departmentId ?: 0,
                departmentName = departmentName,
                jobPosition = simpleUserData.jobPosition ?: "",
                jobTitle = simpleUserData.jobTitle ?: "",
                status = simpleUserData.status ?: "",
                message = simpleUserData.message ?: "",
                userStatus = simpleUserData.userStatus ?: "",
                unknownUser = simpleUserData.unknownUser
            )
        }

        /**
         * Maps each element in order, so an empty list gives an empty list.
         */
        fun mapToSimpleUserInfo(userInfoList: List<UserInfo>): List<SimpleUserInfo> {
            return userInfoList.map { mapToSimpleUserInfo(it) }
        }

        /**
         * Reverse mapping onto a freshly built UserInfo. The department id is written to both
         * departmentIndex and department_index.
         */
        fun mapToUserInfo(simpleUserInfo: SimpleUserInfo): UserInfo {
            return UserInfo().apply {
                index = simpleUserInfo.id
                name = simpleUserInfo.name
                profile_image = simpleUserInfo.profileImage
                orgIndex = simpleUserInfo.organizationId
                departmentIndex = simpleUserInfo.departmentId
                department_index = simpleUserInfo.departmentId
                // With the safe call, the name is stored only if the new UserInfo already holds a
                // department object; otherwise departmentName is not carried over.
                department?.name = simpleUserInfo.departmentName
                position = simpleUserInfo.jobPosition
                job_title = simpleUserInfo.jobTitle
                status = simpleUserInfo.status
                unknownUser = simpleUserInfo.unknownUser
                message = simpleUserInfo.message
                userStatus = simpleUserInfo.userStatus
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<SimpleUserInfo> {
            override fun createFromParcel(parcel: Parcel): SimpleUserInfo {
                return SimpleUserInfo(parcel)
            }

            // Returns an array of the requested size filled with nulls.
            override fun newArray(size: Int): Array<SimpleUserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; any change to one side
     * shifts values into the wrong properties. Each !! throws if a string slot holds null.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        name = parcel.readString()!!,
        profileImage = parcel.readString()!!,
        organizationId = parcel.readLong(),
        departmentId = parcel.readLong(),
        departmentName = parcel.readString()!!,
        jobPosition = parcel.readString()!!,
        jobTitle = parcel.readString()!!,
        status = parcel.readString()!!,
        message = parcel.readString()!!,
        userStatus = parcel.readString()!!,
        unknownUser = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(profileImage)
        parcel.writeLong(organizationId)
        parcel.writeLong(departmentId)
        parcel.writeString(departmentName)
        parcel.writeString(jobPosition)
        parcel.writeString(jobTitle)
        parcel.writeString(status)
        parcel.writeString(message)
        parcel.writeString(userStatus)
        // compareTo(false) gives 1 for true and 0 for false, and the Parcel constructor turns any
        // nonzero value back into true.
        parcel.writeInt(unknownUser.compareTo(false))
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when status equals "block" exactly; the comparison is case-sensitive, so "Block"
     * gives false.
     */
    val isBlock: Boolean
        get() {
            return status == "block"
        }
}
