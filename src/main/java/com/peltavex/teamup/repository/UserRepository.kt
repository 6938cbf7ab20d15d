/*
 * Resolves team user profiles by checking the local database or simple-user store first and
 * calling the REST API only for users flagged unknownUser. Whatever the server returns is written
 * back, so later lookups are served locally. Full UserInfo and lighter SimpleUserInfo follow
 * parallel paths: local read, split into known and unknown, remote fetch of the unknown, then
 * merge by id. All work is returned as deferred Rx Singles or Completables, so nothing runs until
 * subscription.
 */
package com.peltavex.teamup.repository

import android.content.Context

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.api.retrofit.SimpleUserData
import com.peltavex.teamup.api.retrofit.response.UserTeamProfileUpdate
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.SimpleUserDataSource
import com.peltavex.teamup.data.database.deleteUsers
import com.peltavex.teamup.data.database.getConcurrentUser
import com.peltavex.teamup.data.database.getPrimaryUser
import com.peltavex.teamup.data.database.getPrimaryUsers
import com.peltavex.teamup.data.database.insertOrUpdateFullUsers
import com.peltavex.teamup.data.getDepartment
import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.data.model.UserInfo

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Singleton so every caller shares one view of the database and simple-user store; the context is
 * used to build placeholder profiles.
 */
@Singleton
class UserRepository @Inject constructor(
    @Named("LanguageApplied") val context: Context,
    private val api: RestApi,
    internal val db: EstDatabase,
    private val simpleUserDataSource: SimpleUserDataSource
) {
    /**
     * Local stores are changed only after the server accepts the update, so a failed call leaves
     * them untouched.
     */
    fun updateUserProfile(
        teamIndex: Long,
        user: Long,
        base64EncodedImage: String?,
        birthDay: String,
        message: String,
        phone: String,
        mobile: String,
        visibleMobile: Boolean,
        visibleEmail: Boolean,
        etc: String,
        userStatusId: Int?,
        userStatus: String?
    ): Single<UserTeamProfileUpdate> =
        api.updateUserProfile(
            teamIndex,
            base64EncodedImage,
            birthDay,
            message,
            phone,
            mobile,
            visibleMobile,
            visibleEmail,
            userStatusId,
            etc
        ).doOnSuccess {
            // A null image in the response is stored as an empty string, in both the database and
            // the simple-user store.
            db.updateUserProfile(
                teamIndex,
                user,
                it.image ?: "",
                birthDay,
                message,
                mobile,
                phone,
                userStatus
            )
            simpleUserDataSource.updateSimpleUserProfileImage(teamIndex, user, it.image ?: "")
        }

    /**
     * Hits the network only when the local record is flagged unknownUser; otherwise the cached
     * profile is returned as is.
     */
    fun getUserInfo(teamIndex: Long, userIndex: Long, orgIndex: Long? = null): Single<UserInfo> =
        getLocalUserInfo(teamIndex, userIndex, orgIndex)
            .flatMap {
                if (it.unknownUser)
                    getRemoteUserInfo(teamIndex, userIndex, orgIndex)
                else
                    Single.just(it)
            }

    /**
     * If the API emits nothing, a makeDefault placeholder stands in, and that placeholder is
     * persisted like a real profile.
     */
    fun getRemoteUserInfo(
        teamIndex: Long,
        userIndex: Long,
        orgIndex: Long? = null
    ): Single<UserInfo> =
        api.getUserTeamProfile(teamIndex, userIndex, orgIndex)
            .switchIfEmpty(Single.just(UserInfo.makeDefault(context, teamIndex, userIndex)))
            .map { it.apply {
                this.teamIndex = teamIndex
                // A profile without a department gets departmentIndex 0.
                this.departmentIndex = it.department?.index ?: 0L
                }}
            .doOnSuccess { db.insertOrUpdateFullUsers(teamIndex, listOf(it)) }


    /**
     * Chooses the lookup by orgIndex: a positive value reads the concurrent-user row for that org;
     * null, zero or negative reads the primary user.
     */
    private fun getLocalUserInfo(
        teamIndex: Long,
        userIndex: Long,
        orgIndex: Long? = null
    ): Single<UserInfo> {
        return if(orgIndex != null && orgIndex > 0) {
            getLocalConcurrentUser(teamIndex, userIndex, orgIndex)
        } else {
            getDatabaseUser(teamIndex, userIndex)
        }
    }

    /**
     * Same local-then-remote resolution as getUserInfo, then the department row is read from the
     * database by departmentIndex before converting.
     */
    fun getSimpleUserInfo(
        teamIndex: Long,
        userIndex: Long,
        orgIndex: Long? = null
    ): Single<SimpleUserInfo> =
        getLocalUserInfo(teamIndex, userIndex, orgIndex)
            .flatMap { if (it.unknownUser) getRemoteUserInfo(teamIndex, userIndex, orgIndex) else Single.just(it) }
            .map {
                it.department = db.getDepartment(it.departmentIndex)
                SimpleUserInfo.mapToSimpleUserInfo(it)
            }

    fun getUserInfoMap(teamIndex: Long, userIndices: List<Long>): Single<Map<Long, SimpleUserInfo>> =
        getSimpleUserInfoMapInternal(teamIndex, userIndices)

    fun getSimpleUserInfoList(teamIndex: Long, userIndices: List<Long>): Single<List<SimpleUserInfo>> =
        getSimpleUserProfileListLocalOrRemote(teamIndex, userIndices)

    /**
     * Output follows userIndices one-to-one, duplicates included; ids missing from the map get a
     * default profile that is not persisted.
     */
    fun getUserInfoList(teamIndex: Long, userIndices: List<Long>): Single<List<UserInfo>> =
        getFullUserProfileMapInternal(teamIndex, userIndices)
            .map { resultMap ->
                userIndices.map { resultMap[it] ?: UserInfo.makeDefault(context, teamIndex, it) }
            }

    fun getUserInfoListOfDepartmentList(teamIndex: Long, departmentIdList: List<Long>): Single<List<UserInfo>> =
        api.getTeamChildDepartment(teamIndex, true, false, true, departmentIdList)
            .map {
                // A null users field yields an empty list rather than an error.
                it.users ?: listOf()
            }

    /**
     * Fetches full profiles for ids that were unknown locally, stamps team and department indexes,
     * then persists the whole batch.
     */
    private fun getRemotePrimaryUsers(teamIndex: Long, userList: List<Long>) =
        api.getUsersTeamProfile(teamIndex, userList)
            .switchIfEmpty(Single.just(userList.map { UserInfo.makeDefault(context, teamIndex, it) }))
            .map { result ->
                result.map { it.apply {
                    this.teamIndex = teamIndex
                    this.departmentIndex = it.department?.index ?: 0L
                } }.let {
                    // When the server returns a different number of users, a LinkedHashMap seeded
                    // with defaults keeps request order; e.g. request [1,2,3] with reply [3,1]
                    // gives [1, default 2, 3]. When the counts match, the server's list and order
                    // are kept.
                    if (userList.size != it.size) LinkedHashMap<Long, UserInfo>()
                        .apply {
                            // Defaults for every requested user
                            putAll(userList.map { UserInfo.makeDefault(context, teamIndex, it) }
                                .associateBy { it.index })
                            // Overwrite with the users the server returned
                            for (userInfo in it) put(userInfo.index, userInfo)
                        }.let { dataMap ->
                            dataMap.values.toList()
                        }
                    else it
                }
            }.doOnSuccess {
                // Defaults filled in for missing users are stored too.
                db.insertOrUpdateFullUsers(teamIndex, it)
            }


    /**
     * fromCallable defers the database read until subscription.
     */
    private fun getLocalConcurrentUser(
        teamIndex: Long,
        userIndex: Long,
        orgIndex: Long
    ) = Single.fromCallable { db.getConcurrentUser(teamIndex, userIndex, orgIndex) }

    private fun getDatabaseUser(teamIndex: Long, userIndex: Long) =
        Single.fromCallable { db.getPrimaryUser(teamIndex, userIndex)}

    // Full user profiles keyed by index: local first, remote for unknown users
    private fun getFullUserProfileMapInternal(teamIndex: Long, userList: List<Long>) =
        userList.distinct().let {
            // Ids are de-duplicated first, and any id with no local row gets a makeDefault
            // placeholder before the unknownUser split.
            getDatabaseUsers(teamIndex, it)
                .map { result ->
                    result.toSet().let { resultSet ->
                        it.map { userIndex ->
                            resultSet.firstOrNull { it.index == userIndex } ?: UserInfo.makeDefault(context, teamIndex, userIndex)
                        }
                    }
                }
                .flatMap { result ->
                    result.filter { it.unknownUser }.let { unknownUserList ->
                        result.filter { !it.unknownUser }.let { validUserList ->
                            unknownUserList.let {
                                if(it.isNotEmpty())
                                    // Only unknown entries go to the server; with none, no request
                                    // is made and an empty list is merged.
                                    getRemotePrimaryUsers(teamIndex, it.map{ it.index } )
                                else Single.just(listOf())
                            }.map {
                                (validUserList + it).associateBy { it.index }
                            }
                        }
                    }
                }
        }

    /**
     * The read runs when the Single is subscribed, not when this is called.
     */
    private fun getDatabaseUsers(teamIndex: Long, userEstIds: List<Long>) =
        Single.fromCallable { db.getPrimaryUsers(teamIndex, userEstIds)}

    private fun getDatabaseSimpleUsers(teamIndex: Long, userList: List<Long>) =
        Single.fromCallable { simpleUserDataSource.getSimpleUsersIfExist(teamIndex, userList) }

    /**
     * Lighter summary path: department names are resolved during mapping, and an empty API result
     * becomes makeUnknown placeholders for every requested id.
     */
    private fun getRemoteSimplePrimaryUsers(teamIndex: Long, userList: List<Long>) =
        api.getTeamUsersSummary(teamIndex, userList, null)
            .map { it.mapToSimpleUserInfo() }
            .switchIfEmpty(Single.just(userList.map { SimpleUserInfo.makeUnknown(context, it) }))
            .map { result ->
                if (userList.size != result.size) LinkedHashMap<Long, SimpleUserInfo>()
                    .apply {
                        // Unknown placeholders for every requested user
                        putAll(userList.map { SimpleUserInfo.makeUnknown(context, it) }
                            .associateBy { it.id })
                        // Overwrite with the users the server returned
                        for (userInfo in result) put(userInfo.id, userInfo)
                    }.let { dataMap ->
                        dataMap.values.toList()
                    }
                else result
            }
            .doOnSuccess { simpleUserDataSource.setSimpleUsers(teamIndex, it) }

    // Simple profiles in the requested order
    private fun getSimpleUserProfileListLocalOrRemote(teamIndex: Long, userList: List<Long>) =
        getSimpleUserInfoMapInternal(teamIndex, userList)
            .map { userMap ->
                userList.map { userIndex ->
                    userMap[userIndex] ?: SimpleUserInfo.makeUnknown(context, userIndex)
                }
            }

    // Simple profiles keyed by id: local first, remote for unknown users
    private fun getSimpleUserInfoMapInternal(teamIndex: Long, userList: List<Long>) =
        userList.distinct().let {
            // Mirrors the full-profile map logic but keyed by SimpleUserInfo.id and backed by the
            // simple-user store.
            getDatabaseSimpleUsers(teamIndex, it)
                .map { result ->
                    result.toSet().let { resultSet ->
                        it.map { userIndex ->
                            resultSet.firstOrNull { it.id == userIndex } ?: SimpleUserInfo.makeUnknown(context, userIndex)
                        }
                    }
                }
                .flatMap { result ->
                    result.filter { it.unknownUser }.let { unknownUserList ->
                        result.filter { !it.unknownUser }.let { validUserList ->
                            unknownUserList.let {
                                if(it.isNotEmpty())
                                    // Remote results are saved to the simple-user store before
                                    // being merged with the locally known entries.
                                    getRemoteSimplePrimaryUsers(teamIndex, it.map{ it.id } )
                                else Single.just(listOf())
                            }.map {
                                (validUserList + it).associateBy { it.id }
                            }
                        }
                    }
                }
        }


    /**
     * Resolves each id through the simple-profile path first, which may call the server for
     * unknown users, then deletes the rebuilt UserInfo rows.
     */
    fun deleteUsers(teamIndex: Long, userIndices: List<Long>): Completable =
        getSimpleUserInfoList(teamIndex, userIndices)
            .map {
                // teamIndex is set on each converted record before deletion.
                it.map { SimpleUserInfo.mapToUserInfo(it).apply { this.teamIndex = teamIndex } }
            }.flatMapCompletable { userInfoList ->
                Completable.fromCallable {
                    // The delete runs inside fromCallable, so it happens only on subscription and
                    // any exception it throws becomes the Completable's error.
                    db.deleteUsers(userInfoList)
                    Completable.complete()
                }
            }


    /**
     * Converts server summaries to SimpleUserInfo with a single department lookup for the whole
     * batch.
     */
    private fun List<SimpleUserData>.mapToSimpleUserInfo(): List<SimpleUserInfo> {
        // Department ids are put in a set so each is queried once, however many users share it.
        val departmentInfoMap =
            db.getDepartmentInfo(this.map { it.departmentId }.toSet())
        return this.map {
            // A department id with no match in the lookup result gives an empty department name.
            SimpleUserInfo.mapToSimpleUserInfo(it, departmentInfoMap[it.departmentId]?.name ?: "")
        }
    }
}
