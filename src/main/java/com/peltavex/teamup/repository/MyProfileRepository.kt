package com.peltavex.teamup.repository

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.api.retrofit.response.MyProfileInfo
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.ProfileInfo
import com.peltavex.teamup.data.model.extra.user.UserCompanyExtras

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

// Myprofile 불러오는 repository
// MyIndex 변수 api 및 데이터베이스에 접근해서 값을 알아옴
@Singleton
class MyProfileRepository @Inject constructor(val teamRepository: TeamRepository) {

    private lateinit var db: EstDatabase
    private lateinit var api: RestApi

    init {
        db = EstDatabase.getDatabase()
        api = RestApi.getInstance()

        // getInstance() throws if called before injection has constructed this singleton.
        INSTANCE = this
    }

    companion object {
        private var INSTANCE: MyProfileRepository? = null

        fun getInstance(): MyProfileRepository {
            return INSTANCE!!
        }
    }

    /**
     * With the cached profile gone, the next getMyProfileInfo() call goes to the server.
     */
    fun clear(){
        db.deleteMyProfile()
    }

    fun isSystemAdmin(teamIndex: Long): Boolean {
        // This blocks the calling thread until the profile is read from the DB or fetched from the
        // server. It throws if teamIndex is not one of my teams.
        val profile = getProfile(teamIndex).subscribeOn(Schedulers.io()).blockingGet()
        // Only an exact "system_admin" role string counts.
        return profile.roles.any { it == "system_admin" }
    }

    fun getMyIndexSync(): Long =
        getMyIndex().subscribeOn(Schedulers.io()).blockingGet()

    fun getMyIndex(): Single<Long> {
        return getMyProfileInfo()
            .map { it.index }
    }

    fun getMyName(): Single<String> =
            getMyProfileInfo()
                    .map { it.name }

    fun getMyAccount(): Single<String> =
            getMyProfileInfo()
                    .map { it.account }

    fun getMyExtras(): Single<UserCompanyExtras> =
            getMyProfileInfo()
                    .map { it.extras!! }

    // 팀에 접속한 profile 정보 -> userflag, img, message - Role과 various를 가져와서 내 프로필 정보를 가져옴
    fun getProfile(teamIndex: Long): Single<ProfileInfo> =
            getMyProfileInfo()
                    .map { mapProfileInfo(it, teamIndex) }

    // DB에 없다면 원격데이터베이스에서 내 정보를 가져오기
    fun getMyProfileInfo(): Single<MyProfileInfo> =
            Maybe.fromCallable { db.getMyProfile() } // 로컬 DB에 접근하여 정보가 있으면 가져오고 없다면 원격 데이터 베이스에서 내 정보를 가져옴.
                    .switchIfEmpty(getRemoteMyProfileInfo())

    // 내 ID 정보 알아오기
    // 내 이미지, 내 이메일 등 정보를 원격 데이터베이스에서 알아오고 로컬 DB에 갱신함.
    fun getRemoteMyProfileInfo(): Single<MyProfileInfo> =
            api.getMyInfo().doOnSuccess {
                // The cache is written only on success, so a failed request leaves the DB
                // unchanged and the error reaches the subscriber.
                db.updateMyProfile(it)
            }

    // 내 정보 중 유저가 접속한 team index 유효성 검사하고 이들을 ret 데이터에 복사
    private fun mapProfileInfo(myProfileInfo: MyProfileInfo, teamIndex: Long): ProfileInfo {
        // 지정한 조건(predicate)에 부합하는 첫 번째 아이템을 반환하거나 없으면 exception 발생
        val teamProfile = myProfileInfo.teams.first { it.index == teamIndex }
        // Account-level fields come from myProfileInfo and per-team fields from teamProfile.
        // Missing optional strings become "".
        return ProfileInfo(
            id = myProfileInfo.index,
            name = myProfileInfo.name,
            email = myProfileInfo.email ?: "",
            account = myProfileInfo.account,
            profileImage = teamProfile.profileImage ?: "",
            message = teamProfile.message ?: "",
            mobile = teamProfile.mobile ?: "",
            phone = teamProfile.phone ?: "",
            birthDay = teamProfile.birthDay ?: "",
            roles = teamProfile.role,
            extras = myProfileInfo.userExtras
        )
    }
}
